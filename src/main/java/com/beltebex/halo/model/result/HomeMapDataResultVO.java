/*
 * Result wrapper carrying one int, reachTime, on top of BaseResultVO.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;

public class HomeMapDataResultVO extends BaseResultVO {
	
	private static final long serialVersionUID = 1L;
	
	private int reachTime;
	
	public HomeMapDataResultVO() {
		super();
	}
	/**
	 * Uses the superclass no-argument constructor, so only reachTime is set.
	 */
	public HomeMapDataResultVO(int reachTime) {
		super();
		this.reachTime = reachTime;
	}
	/**
	 * Hands errorCode to the single-String superclass constructor and sets reachTime; no message
	 * is passed.
	 */
	public HomeMapDataResultVO(String errorCode, int reachTime) {
		super(errorCode);
		this.reachTime = reachTime;
	}
	public int getReachTime() {
		return reachTime;
	}
	public void setReachTime(int reachTime) {
		this.reachTime = reachTime;
	}

}
