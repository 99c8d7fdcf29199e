/*
 * Wraps a WebViewVO alongside the code and message passed up to BaseResultVO, so a web view
 * payload travels inside a result object.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.webview.WebViewVO;

public class WebviewResultVO extends BaseResultVO {
	WebViewVO vo;

	/**
	 * Leaves vo null and relies on the implicit no-arg BaseResultVO constructor for the base
	 * fields.
	 */
	public WebviewResultVO() {
	}

	public WebviewResultVO(String code, String message, WebViewVO vo) {
		super(code, message);
		this.vo = vo;
	}

	public WebViewVO getVo() {
		return vo;
	}

	public void setVo(WebViewVO vo) {
		this.vo = vo;
	}

}
