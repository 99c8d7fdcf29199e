package com.beltebex.halo.model.music;

import com.google.gson.annotations.SerializedName;

/**
 * A song found by the music search page. Stored under BaiduMusicVo's names, so that the result
 * page reads a stored MusicResultVO as the NewMusicResultVO its music card shows.
 */
public class MusicNewVO {
	@SerializedName("song") private String title;
	private String musicUrl;
	@SerializedName("singer") private String author;
	private String musicImageUrl;
	@SerializedName("song_id") private String musicId;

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
