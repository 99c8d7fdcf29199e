package com.beltebex.halo.model.plane.en;

/**
 * One scheduled flight (scheduledFlights[]), read by Gson; times are "yyyy-MM-ddTHH:mm:ss.SSS".
 * airPortCompany is set by the app from the airline list.
 */
public class HaloNewFlightEnVo {
	private String carrierFsCode;
	private String flightNumber;
	private String departureAirportFsCode;
	private String arrivalAirportFsCode;
	private String departureTime;
	private String arrivalTime;
	private String airPortCompany;

	public String getCarrierFsCode() {
		return carrierFsCode;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public String getDepartureAirportFsCode() {
		return departureAirportFsCode;
	}

	public String getArrivalAirportFsCode() {
		return arrivalAirportFsCode;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getAirPortCompany() {
		return airPortCompany;
	}

	public void setAirPortCompany(String airPortCompany) {
		this.airPortCompany = airPortCompany;
	}
}
