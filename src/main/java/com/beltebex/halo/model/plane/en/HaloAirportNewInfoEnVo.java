package com.beltebex.halo.model.plane.en;

/**
 * An airport of the built-in table with its distance from the searched city.
 */
public class HaloAirportNewInfoEnVo implements Comparable<HaloAirportNewInfoEnVo> {
	private String airPortName;
	private String belongCity;
	private String icao;
	private String cityLatLon;
	private double distince;

	public String getIcao() {
		return icao;
	}

	public String getCityLatLon() {
		return cityLatLon;
	}

	public double getDistince() {
		return distince;
	}

	public void setAirPortName(String airPortName) {
		this.airPortName = airPortName;
	}

	public void setBelongCity(String belongCity) {
		this.belongCity = belongCity;
	}

	public void setIcao(String icao) {
		this.icao = icao;
	}

	public void setCityLatLon(String cityLatLon) {
		this.cityLatLon = cityLatLon;
	}

	public void setDistince(double distince) {
		this.distince = distince;
	}

	/**
	 * Nearest first.
	 */
	@Override
	public int compareTo(HaloAirportNewInfoEnVo another) {
		return Double.compare(distince, another.distince);
	}
}
