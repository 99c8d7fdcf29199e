package com.beltebex.halo.model.train;

public class TrainSemanticParams {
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
