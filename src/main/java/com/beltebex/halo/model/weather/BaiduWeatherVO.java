package com.beltebex.halo.model.weather;

/**
 * One day of the Baidu weather answer (weather_data[]), read by Gson; dateStr is set by the app.
 */
public class BaiduWeatherVO {
	private String date;
	private String dayPictureUrl;
	private String weather;
	private String temperature;
	private String dateStr;

	public String getDate() {
		return date;
	}

	public String getDayPictureUrl() {
		return dayPictureUrl;
	}

	public String getWeather() {
		return weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}
}
