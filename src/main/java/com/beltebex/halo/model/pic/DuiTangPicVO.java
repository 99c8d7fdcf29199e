package com.beltebex.halo.model.pic;

/**
 * One picture of the Duitang search (data.blogs[]), read by Gson.
 */
public class DuiTangPicVO {
	private String isrc;

	public String getIsrc() {
		return isrc;
	}
}
