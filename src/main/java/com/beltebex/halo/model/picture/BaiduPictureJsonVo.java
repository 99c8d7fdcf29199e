package com.beltebex.halo.model.picture;

import java.util.List;

/**
 * Baidu picture search answer, read by Gson.
 */
public class BaiduPictureJsonVo {
	private List<PicUrlVo> data;
	private String[] referQuery;

	public List<PicUrlVo> getData() {
		return data;
	}

	public String[] getReferQuery() {
		return referQuery;
	}

	/**
	 * One picture of the answer (data[]).
	 */
	public static class PicUrlVo {
		private String objurl;
		private String thumburl2;

		public PicUrlVo(String objurl, String thumburl2) {
			this.objurl = objurl;
			this.thumburl2 = thumburl2;
		}

		public String getObjurl() {
			return objurl;
		}

		public String getThumburl2() {
			return thumburl2;
		}
	}
}
