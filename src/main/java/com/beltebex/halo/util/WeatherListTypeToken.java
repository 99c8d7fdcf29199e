/*
 * Subclassing TypeToken keeps the List<BaiduWeatherVO> element type for Gson at runtime.
 */
package com.beltebex.halo.util;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.weather.BaiduWeatherVO;

import java.util.List;

class WeatherListTypeToken extends TypeToken<List<BaiduWeatherVO>> {
}
