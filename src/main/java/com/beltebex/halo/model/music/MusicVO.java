/*
 * Serializable base value object for one music item: an ID, two URLs, singer, title, album,
 * format, size and further text fields. Every field is a String with a plain getter and setter, so
 * numeric values such as size arrive as text and nothing is checked.
 */
package com.beltebex.halo.model.music;

import java.io.Serializable;

/**
 * MUSIC 基础值对象
 */
public class MusicVO implements Serializable {

	/**
	 * Fixed serial version, so serialized copies still load after compatible changes such as added
	 * fields.
	 */
	private static final long serialVersionUID = -1L;

	private String uID;

	private String wordLoadUrl;

	private String downLoadUrl;

	private String singer;

	private String title;

	private String album;

	private String lyc;

	private String format;

	/**
	 * Size is text, so no unit or number format is enforced here.
	 */
	private String size;

	private String p;

	public String getAlbum() {
		return album;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public String getFormat() {
		return format;
	}

	public String getLyc() {
		return lyc;
	}

	public String getP() {
		return p;
	}

	public String getSinger() {
		return singer;
	}

	public String getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public String getWordLoadUrl() {
		return wordLoadUrl;
	}

	public String getuID() {
		return uID;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setLyc(String lyc) {
		this.lyc = lyc;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWordLoadUrl(String wordLoadUrl) {
		this.wordLoadUrl = wordLoadUrl;
	}

	public void setuID(String uID) {
		this.uID = uID;
	}
}
