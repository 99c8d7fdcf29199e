package com.beltebex.halo.model.sports;

/**
 * Event category and include words of one kind of event card.
 */
public class CommonSportscfgVo {
	private int categoryId;
	private String category;
	private String inCludeWords;

	public String getCategory() {
		return category;
	}

	public String getInCludeWords() {
		return inCludeWords;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setInCludeWords(String inCludeWords) {
		this.inCludeWords = inCludeWords;
	}
}
