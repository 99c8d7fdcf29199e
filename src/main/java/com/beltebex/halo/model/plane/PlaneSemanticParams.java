package com.beltebex.halo.model.plane;

public class PlaneSemanticParams {
	private String fromStation;
	private String toStation;
	private String date;

	public String getFromStation() {
		return fromStation;
	}

	public String getToStation() {
		return toStation;
	}

	public String getDate() {
		return date;
	}
}
