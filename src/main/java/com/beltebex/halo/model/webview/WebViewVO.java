package com.beltebex.halo.model.webview;

public class WebViewVO {
	private String url;

	public WebViewVO(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
