package com.beltebex.halo.model.plane.en;

public class EnPlaneSemanticParams {
	private String from;
	private String to;
	private String date;
	private String from_faa;
	private String to_faa;

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getDate() {
		return date;
	}

	public String getFrom_faa() {
		return from_faa;
	}

	public String getTo_faa() {
		return to_faa;
	}
}
