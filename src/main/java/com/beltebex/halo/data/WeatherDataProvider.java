/*
 * Weather lookup that returns null on every call, so callers receive no data.
 */
package com.beltebex.halo.data;

import com.beltebex.halo.model.result.WeatherDataResultVo;

public class WeatherDataProvider {

	public static WeatherDataResultVo getWeatherData() {
		WeatherDataResultVo result = null;
		return result;
	}
}
