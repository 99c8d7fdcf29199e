/*
 * Pairs a music ID with its play URL; the no-argument constructor leaves both null for the
 * setters, the two-argument one sets both.
 */
package com.beltebex.halo.model.music;

public class MusicPlayUrlCacheVO {

	private String musicId;
	private String musicPlayUrl;
	
	public MusicPlayUrlCacheVO(){	
	}
	
	public MusicPlayUrlCacheVO(String musicId,String musicPlayUrl){		
		this.musicId = musicId;
		this.musicPlayUrl = musicPlayUrl;
	}
	
	
	public String getMusicId() {
		return musicId;
	}
	public String getMusicPlayUrl() {
		return musicPlayUrl;
	}
	public void setMusicId(String musicId) {
		this.musicId = musicId;
	}
	public void setMusicPlayUrl(String musicPlayUrl) {
		this.musicPlayUrl = musicPlayUrl;
	}
  
}
