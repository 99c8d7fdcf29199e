package com.beltebex.halo.model.music;

/**
 * A song found by the music search page.
 */
public class MusicNewVO {
	private String title;
	private String musicUrl;
	private String author;
	private String musicImageUrl;
	private String musicId;

	public MusicNewVO(String title, String musicUrl, String author) {
		this.title = title;
		this.musicUrl = musicUrl;
		this.author = author;
	}

	public void setMusicImageUrl(String musicImageUrl) {
		this.musicImageUrl = musicImageUrl;
	}

	public void setMusicId(String musicId) {
		this.musicId = musicId;
	}
}
