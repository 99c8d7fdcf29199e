/*
 * A plain holder for three route-planning strings (fromStation, toStation and keywords), set and
 * read through matching accessors with no validation or defaults.
 */
package com.beltebex.halo.model.routeplan;

public class RouteplanSemanticParams {
	private String fromStation;

	public String getFromStation() {
		return fromStation;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getToStation() {
		return toStation;
	}

	public void setFromStation(String fromStation) {
		this.fromStation = fromStation;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setToStation(String toStation) {
		this.toStation = toStation;
	}

	private String keywords;
	private String toStation;

}
