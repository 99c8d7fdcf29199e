/*
 * Fetches weather for a city on a background thread and reports back through WeatherCallback.
 * execute builds the request URL, then a new thread runs WeatherRequestTask to download and parse
 * it.
 */
package com.beltebex.halo.views.creates.impl.weather;

import android.os.Handler;

import com.beltebex.halo.location.AppState;

import org.apache.commons.lang3.StringUtils;

public class WeatherFetcher {

    private String city;//城市
    String url;
    /**
     * Created on the constructor's thread, so posted results reach the callback there; that thread
     * needs a Looper.
     */
    Handler handler = new Handler();


    WeatherCallback callback;

    public WeatherFetcher(String c,WeatherCallback cb) {
        city  = c;
        if(StringUtils.isEmpty(city)) {
            city = AppState.getCity();
        }

        callback = cb;
    }

    private void buildUrl() {
        // The city is inserted unencoded as the location parameter, and the response is requested
        // as JSON.
        url = "http://api.map.baidu.com/telematics/v3/weather?location=" + city + "&output=json&ak=YOUR_BAIDU_AK";
    }


    public void start() {
        execute();
    }

    public void execute() {
        buildUrl();
        // Each call starts a new thread; url is built before start so the task sees it.
        Thread t  = new Thread(new WeatherRequestTask(this));
        t.start();
    }

}
