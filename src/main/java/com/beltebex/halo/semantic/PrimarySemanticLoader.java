/*
 * Fetches semantic answers for a query, first from a primary server and, after a failure, once
 * from a fallback server, delivering results to the caller's SemanticListener. The Handler is
 * created along with the loader, so the loader must be built on a thread with a Looper, and
 * callbacks run there.
 */
package com.beltebex.halo.semantic;

import android.os.Handler;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.views.callback.SemanticListener;

public class PrimarySemanticLoader {

    SemanticListener callback;
    String query;
    private String primaryUrl;
    String fallbackUrl;
    private String location;
    Handler handler = new Handler();

    public PrimarySemanticLoader(final String query, final SemanticListener callback) {
        this.query = query;
        this.callback = callback;
    }

    final void fetch(final String url, final SemanticListener callback) {
        new Thread(new PrimaryFetchTask(this, url, callback)).start();
    }

    private void buildUrls() {
        if(AppState.isLocationPending()){
            // While the location is still pending, the caller gets onAnswer(-2, null) at once and
            // no request is sent.
            callback.onAnswer(-2,null);
        } else {
            location = AppState.getCity();
            String imei = AppState.nickname;
            double lat = AppState.lat;
            double lon = AppState.lng;
            // The query is appended as given; the nickname and coordinates come from AppState at
            // the time of the call.
            primaryUrl = "http://mobile-api.example/api/halo?location=San%20Francisco&channel=sms&s=" + query + "&imei=" + imei + "&lat=" + lat + "&lon=" + lon;
            fallbackUrl = "http://cloud-api.example/halo/en?location=San%20Francisco&channel=sms&s=" + query + "&imei=" + imei + "&lat=" + lat + "&lon=" + lon;          
            fetch(primaryUrl, new PrimaryRetryCallback(this));
        }
    }

    public void start() {
        request();
    }

    // buildUrls tries the primary server first (unless the location is pending); the retry callback switches to the fallback URL
    public void request() {
        buildUrls();
    }

}
