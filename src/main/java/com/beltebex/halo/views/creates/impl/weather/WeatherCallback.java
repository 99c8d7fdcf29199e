/*
 * Reports a WeatherFetcher outcome: either the first result's weather entries, or a failure code
 * and cause.
 */
package com.beltebex.halo.views.creates.impl.weather;

import com.beltebex.halo.model.weather.BaiduWeatherVO;

import java.util.List;

public interface WeatherCallback{

    void onSuccess(List<BaiduWeatherVO> weather_data);
    void onFailure(int code, Object cause);
}
