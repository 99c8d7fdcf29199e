package com.beltebex.halo.model.music;

public class MusicSemanticParams {
	private String keywords;

	public String getKeywords() {
		return keywords;
	}
}
