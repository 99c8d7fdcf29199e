package com.beltebex.halo.model.map;

/**
 * A point with the name of its coordinate system (gcj02, bd09ll, bd09mc, wgs84).
 */
public class LatLng {
	public double latitude;
	public double longitude;

	private String type;

	public LatLng(double latitude, double longitude, String type) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.type = type;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getType() {
		return type;
	}
}
