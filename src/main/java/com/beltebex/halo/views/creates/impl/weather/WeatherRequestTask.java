/*
 * Runs on the fetcher's worker thread. It downloads owner.url, parses the response with Gson, and
 * posts the success or failure task to the owner's handler.
 */
package com.beltebex.halo.views.creates.impl.weather;

import com.google.gson.Gson;
import com.beltebex.halo.model.weather.BaiduWeatherVO;
import com.beltebex.halo.model.weather.RequetWeatherVo;
import com.beltebex.halo.model.weather.WeatherOjbect;
import com.beltebex.halo.semantic.HttpClient2;

import java.util.List;

class WeatherRequestTask implements Runnable {
    final WeatherFetcher owner;
    /**
     * Set before WeatherSuccessTask is posted, which then reads it on the handler's thread.
     */
    List<BaiduWeatherVO> weatherData;

    WeatherRequestTask(WeatherFetcher owner) {
        this.owner = owner;

    }


    @Override
    public void run() {
        try {
            String http_result = HttpClient2.get(owner.url);
            Gson gson = new Gson();
            RequetWeatherVo vo = gson.fromJson(http_result, RequetWeatherVo.class);
            List<WeatherOjbect> objs = vo.getResults();
            // Only the first result is used; a null or empty result list reports failure.
            if (objs != null && objs.size() > 0) {
                weatherData = objs.get(0).getWeather_data();
                owner.handler.post(new WeatherSuccessTask(this));
            } else {
                owner.handler.post(new WeatherFailureTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Request or parsing errors report code -1 with a null cause, called directly from
            // this worker thread.
            owner.callback.onFailure(-1, null);
        }
    }
}
