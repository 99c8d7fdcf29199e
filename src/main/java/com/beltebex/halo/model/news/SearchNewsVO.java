package com.beltebex.halo.model.news;

/**
 * One news item of the 163 news search, read by Gson and cached.
 */
public class SearchNewsVO {
	private String title;
	private String ptime;
	private String docid;
	private String imgUrl;
	private String detailUrl;
	private String newsSummary;

	public String getTitle() {
		return title;
	}

	public String getPtime() {
		return ptime;
	}

	public String getDocid() {
		return docid;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getNewsSummary() {
		return newsSummary;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPtime(String ptime) {
		this.ptime = ptime;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setNewsSummary(String newsSummary) {
		this.newsSummary = newsSummary;
	}
}
