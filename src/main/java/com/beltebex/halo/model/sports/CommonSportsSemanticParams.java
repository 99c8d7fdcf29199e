package com.beltebex.halo.model.sports;

public class CommonSportsSemanticParams {
	private String keyword;

	public String getKeyword() {
		return keyword;
	}
}
