/*
 * loadWeather answers from a per-date JSON cache when one can be read. Otherwise it starts a
 * WeatherFetcher whose results are cached on success. findWeatherByDate then picks one day from
 * such a list.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.model.weather.BaiduWeatherVO;
import com.beltebex.halo.views.creates.impl.weather.WeatherCallback;
import com.beltebex.halo.views.creates.impl.weather.WeatherFetcher;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WeatherUtils {

    // Pick the forecast item that matches the selected date.
    public static BaiduWeatherVO findWeatherByDate(String dateStr, List<BaiduWeatherVO> list) {
        BaiduWeatherVO weatherByDate = null;
        for (int i = 0; i < list.size(); i++) {
            // Every item is checked, so when several items share the date, the last one wins.
            weatherByDate = list.get(i).getDateStr().equals(dateStr) == true ? list.get(i) : weatherByDate;
        }
        // With no match, the first item is returned; an empty list gives null.
        return weatherByDate == null && !list.isEmpty() ? list.get(0) : weatherByDate;
    }

    // Use cached weather if present, otherwise fetch it and cache the result.
    public static void loadWeather(String dateStr, Activity activity, WeatherCallback callback) {

        Gson gson = new Gson();

        String weatherCacheKey = "weather_" + dateStr;

        boolean hasCache = false;

        String weatherListJson = PrefsHelper.getDailyValue(weatherCacheKey, activity);
        if (!StringUtils.isEmpty(weatherListJson)) {
            try {
                List<BaiduWeatherVO> localWeatherData = gson.fromJson(
                        weatherListJson,
                        new WeatherListTypeToken().getType());
                // hasCache is set before the callback runs, so an exception thrown by the callback
                // is swallowed below and does not also start a fetch.
                hasCache = true;
                callback.onSuccess(localWeatherData);
            } catch (Exception e) {
                // an unreadable cache falls through to a fresh fetch
            }
        }

        if (!hasCache) {
            WeatherFetcher weatherFetcher = new WeatherFetcher(dateStr, new WeatherCacheCallback(weatherCacheKey, gson, activity, callback));
            weatherFetcher.start();
        }
    }
}
