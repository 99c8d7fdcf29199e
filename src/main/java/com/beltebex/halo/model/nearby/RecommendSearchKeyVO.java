package com.beltebex.halo.model.nearby;

public class RecommendSearchKeyVO {
	private String key1;
	private String key2;
	private String key3;
	private String key4;

	public RecommendSearchKeyVO(String key1, String key2, String key3, String key4) {
		this.key1 = key1;
		this.key2 = key2;
		this.key3 = key3;
		this.key4 = key4;
	}

	public String getKey1() {
		return key1;
	}

	public String getKey2() {
		return key2;
	}

	public String getKey3() {
		return key3;
	}

	public String getKey4() {
		return key4;
	}
}
