/*
 * Holds one wiki entry for display: title, image url, summary, profile text and an optional detail
 * url.
 */
package com.beltebex.halo.model.wiki;

public class WikiVO {

	private String title;

	private String imgUrl;

	private String summary;

	private String profile;

	private String detailUrl;

	/**
	 * Leaves all five fields null until the setters run.
	 */
	public WikiVO() {
	}

	/**
	 * Leaves detailUrl null, so readers of getDetailUrl must handle a missing link.
	 */
	public WikiVO(String title, String imgUrl, String summary, String profile) {
		this.title = title;
		this.imgUrl = imgUrl;
		this.summary = summary;
		this.profile = profile;
	}

	/**
	 * Same order as the four-argument form with detailUrl appended; this is the only constructor
	 * that sets every field.
	 */
	public WikiVO(String title, String imgUrl, String summary, String profile,
			String detailUrl) {
		this.title = title;
		this.imgUrl = imgUrl;
		this.summary = summary;
		this.profile = profile;
		this.detailUrl = detailUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getProfile() {
		return profile;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
