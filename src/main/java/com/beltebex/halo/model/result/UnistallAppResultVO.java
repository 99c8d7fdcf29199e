/*
 * Result wrapper holding a list of AppsVO on top of BaseResultVO. Its only constructor requires
 * errno, message and list together.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.app.AppsVO;
import com.beltebex.halo.model.common.BaseResultVO;

import java.util.List;

public class UnistallAppResultVO extends BaseResultVO {

	/**
	 * Package-private and stored by reference; null is accepted.
	 */
	List<AppsVO> appList;
	public UnistallAppResultVO(String errno, String responseMessage,
			List<AppsVO> appList) {
		super(errno, responseMessage);
		this.appList = appList;
	}
	public List<AppsVO> getAppList() {
		return appList;
	}
	public void setAppList(List<AppsVO> appList) {
		this.appList = appList;
	}
	
	
}
