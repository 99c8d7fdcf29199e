package com.beltebex.halo.model.constellation;

public class ConstellationSemanticParams {
	private String keywords;

	public String getKeywords() {
		return keywords;
	}
}
