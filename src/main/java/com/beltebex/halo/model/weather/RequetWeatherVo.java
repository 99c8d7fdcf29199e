package com.beltebex.halo.model.weather;

import java.util.List;

/**
 * Top level of the Baidu weather answer, read by Gson.
 */
public class RequetWeatherVo {
	private List<WeatherOjbect> results;

	public List<WeatherOjbect> getResults() {
		return results;
	}
}
