package com.beltebex.halo.model.nearby;

public class EnNearbySemanticParams {
	private String keyword;
	private String location;

	public String getKeyword() {
		return keyword;
	}

	public String getLocation() {
		return location;
	}
}
