/*
 * Holds a high and a low temperature as strings, kept as given with no parsing or unit conversion.
 */
package com.beltebex.halo.model.weather;

public class TemperatureVO {

	private String highTemper;

	private String lowTemper;

	/**
	 * Both values are required; nothing compares high against low.
	 */
	public TemperatureVO(String highTemper, String lowTemper) {
		this.highTemper = highTemper;
		this.lowTemper = lowTemper;
	}

	public String getHighTemper() {
		return highTemper;
	}

	public String getLowTemper() {
		return lowTemper;
	}

	public void setHighTemper(String highTemper) {
		this.highTemper = highTemper;
	}

	public void setLowTemper(String lowTemper) {
		this.lowTemper = lowTemper;
	}
}
