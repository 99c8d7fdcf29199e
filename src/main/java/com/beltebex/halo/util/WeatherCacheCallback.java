/*
 * Wraps another WeatherCallback so that a successful fetch is saved as JSON under cacheKey before
 * the results are forwarded. Failures pass straight through and are not cached, so the next load
 * fetches again.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.model.weather.BaiduWeatherVO;
import com.beltebex.halo.views.creates.impl.weather.WeatherCallback;

import java.util.List;

class WeatherCacheCallback implements WeatherCallback {
    private final String cacheKey;
    private final Gson gson;
    private final Activity activity;
    private final WeatherCallback callback;

    WeatherCacheCallback(String cacheKey, Gson gson, Activity activity, WeatherCallback callback) {
        this.cacheKey = cacheKey;
        this.gson = gson;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, Object object) {
        callback.onFailure(code, object);
    }

    @Override
    public void onSuccess(List<BaiduWeatherVO> baiduWeatherVOList) {
        // Saving comes first, so the cache is written even if the wrapped callback then throws.
        PrefsHelper.putDailyValue(cacheKey, gson.toJson(baiduWeatherVOList), activity);
        callback.onSuccess(baiduWeatherVOList);
    }
}
