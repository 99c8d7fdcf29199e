package com.beltebex.halo.model.plane;

/**
 * One city of the plane city list asset ({"cities": [...]}), read by Gson.
 */
public class PlaneTextJsonVo {
	private String name;
	private String code;
	private String id;
	private String key;

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}
}
