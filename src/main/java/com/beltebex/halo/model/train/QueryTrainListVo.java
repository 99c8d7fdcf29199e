/*
 * Wraps a list of OrderTrainInfoVo rows with an HTTP status number, a status flag and message
 * holders, with no logic beyond the accessors.
 */
package com.beltebex.halo.model.train;

import java.io.Serializable;
import java.util.List;

public class QueryTrainListVo implements Serializable {
	private static final long serialVersionUID = 8821330239996508875L;
	private List<OrderTrainInfoVo> data;
	/**
	 * Defaults to 0, and status to false, until the setters run.
	 */
	private int httpstatus;
	/**
	 * Typed loosely, so serializing this class succeeds only if every element here and the
	 * validateMessages value are Serializable at run time.
	 */
	private List<Object>  messages;
	private Object validateMessages;
	private boolean status;
	
	public List<OrderTrainInfoVo> getData() {
		return data;
	}
	public int getHttpstatus() {
		return httpstatus;
	}
	public List<Object> getMessages() {
		return messages;
	}
	public Object getValidateMessages() {
		return validateMessages;
	}
	public boolean isStatus() {
		return status;
	}
	public void setData(List<OrderTrainInfoVo> data) {
		this.data = data;
	}
	public void setHttpstatus(int httpstatus) {
		this.httpstatus = httpstatus;
	}
	public void setMessages(List<Object> messages) {
		this.messages = messages;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public void setValidateMessages(Object validateMessages) {
		this.validateMessages = validateMessages;
	}
}
