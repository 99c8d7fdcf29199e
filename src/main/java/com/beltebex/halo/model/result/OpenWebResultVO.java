/*
 * Result wrapper adding a nickname and a url string to BaseResultVO. Its only constructor needs
 * all four values, and they are stored without checks.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;

public class OpenWebResultVO extends BaseResultVO {

	private String nickName;
	/**
	 * Raw string; it is not parsed or validated, so a malformed or null value passes through.
	 */
	private String url;
	public OpenWebResultVO(String errno, String responseMessage,String nickName,String url) {
		super(errno, responseMessage);
		this.nickName = nickName;
		this.url = url;
	}
	public String getNickName() {
		return nickName;
	}
	public String getUrl() {
		return url;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
