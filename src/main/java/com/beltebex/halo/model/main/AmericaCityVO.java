package com.beltebex.halo.model.main;

/**
 * One US city of the AmericaCity.json asset, read by Gson.
 */
public class AmericaCityVO {
	private String city;
	private String zone;

	public String getCity() {
		return city;
	}

	public String getZone() {
		return zone;
	}
}
