package com.beltebex.halo.model.news;

/**
 * One 163 headline, read by Gson.
 */
public class HeadNewsVO {
	private String docid;
	private String imgsrc;
	private String digest;
	private String ptime;
	private String title;

	public String getDocid() {
		return docid;
	}

	public String getImgsrc() {
		return imgsrc;
	}

	public String getDigest() {
		return digest;
	}

	public String getPtime() {
		return ptime;
	}

	public String getTitle() {
		return title;
	}
}
