package com.beltebex.halo.model.joke;

public class JokeVO {
	private String content;
	private String imgUrl;

	public JokeVO(String content, String imgUrl) {
		this.content = content;
		this.imgUrl = imgUrl;
	}

	public String getContent() {
		return content;
	}

	public String getImgUrl() {
		return imgUrl;
	}
}
