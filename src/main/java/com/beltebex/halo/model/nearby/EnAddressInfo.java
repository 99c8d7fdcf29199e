package com.beltebex.halo.model.nearby;

/**
 * Address of a point (ResultSet.Results), read by Gson.
 */
public class EnAddressInfo {
	private String city;
	private String neighborhood;
	private String street;
	private String country;
	private String state;
	private String line1;
	private String line2;

	public String getCity() {
		return city;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public String getStreet() {
		return street;
	}

	public String getCountry() {
		return country;
	}

	public String getState() {
		return state;
	}

	public String getLine1() {
		return line1;
	}

	public String getLine2() {
		return line2;
	}
}
