package com.beltebex.halo.model.interest;

public class InterestSemanticParams {
	private String keywords;

	public String getKeywords() {
		return keywords;
	}
}
