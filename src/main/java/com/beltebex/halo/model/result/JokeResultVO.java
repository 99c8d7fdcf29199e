/*
 * Result wrapper adding one JokeVO to BaseResultVO; the field is null after the no-argument
 * constructor until setVo runs.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.joke.JokeVO;

public class JokeResultVO extends BaseResultVO {
	
	/**
	 * Package-private, so classes in this package can reach it directly.
	 */
	JokeVO vo;

	public JokeResultVO(){
		super();
	}
	public JokeResultVO(String errno, String responseMessage, JokeVO vo) {
		super(errno, responseMessage);
		this.vo = vo;
	}

	public JokeVO getVo() {
		return vo;
	}

	public void setVo(JokeVO vo) {
		this.vo = vo;
	}


}
