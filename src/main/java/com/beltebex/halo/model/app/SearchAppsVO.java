package com.beltebex.halo.model.app;

/**
 * One app of an app search.
 */
public class SearchAppsVO {
	private String appName;
	private String appImg;
	private String appUrl;

	public String getAppName() {
		return appName;
	}

	public String getAppImg() {
		return appImg;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppImg(String appImg) {
		this.appImg = appImg;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
}
