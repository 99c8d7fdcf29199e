package com.beltebex.halo.model.search.history;

/**
 * One search history entry, stored with Gson.
 */
public class SearchVO {
	private String content;

	public SearchVO(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
