package com.beltebex.halo.model.weather;

import java.util.List;

/**
 * One city of the Baidu weather answer (results[]), read by Gson.
 */
public class WeatherOjbect {
	private List<BaiduWeatherVO> weather_data;

	public List<BaiduWeatherVO> getWeather_data() {
		return weather_data;
	}
}
