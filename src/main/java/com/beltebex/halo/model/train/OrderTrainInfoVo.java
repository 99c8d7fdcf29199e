/*
 * Pairs a TrainInfo with two strings; TrainInfo is Serializable too, so the whole object can be
 * serialized.
 */
package com.beltebex.halo.model.train;

import java.io.Serializable;

public class OrderTrainInfoVo implements Serializable {
	private static final long serialVersionUID = -525838060662579734L;

	private String secretStr;
	private String buttonTextInfo;
	/**
	 * Null until setQueryLeftNewDTO runs; the getter returns this same object, so changes made
	 * through it show here.
	 */
	private TrainInfo queryLeftNewDTO;
	public String getButtonTextInfo() {
		return buttonTextInfo;
	}
	public TrainInfo getQueryLeftNewDTO() {
		return queryLeftNewDTO;
	}
	public String getSecretStr() {
		return secretStr;
	}
	public void setButtonTextInfo(String buttonTextInfo) {
		this.buttonTextInfo = buttonTextInfo;
	}
	public void setQueryLeftNewDTO(TrainInfo queryLeftNewDTO) {
		this.queryLeftNewDTO = queryLeftNewDTO;
	}
	public void setSecretStr(String secretStr) {
		this.secretStr = secretStr;
	}
}
