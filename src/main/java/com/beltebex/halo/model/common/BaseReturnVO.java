package com.beltebex.halo.model.common;

public class BaseReturnVO {
	private String action;
	private Object data;

	public BaseReturnVO(String action, Object data) {
		this.action = action;
		this.data = data;
	}

	public String getAction() {
		return action;
	}

	public Object getData() {
		return data;
	}
}
