/*
 * Runs the same primary-then-fallback flow with its own pair of servers, with the query and city
 * URL-encoded. Unlike the primary loader, the pending-location check is done in request before the
 * URLs are built, and buildUrls only fills the two URL fields.
 */
package com.beltebex.halo.semantic;

import android.net.Uri;
import android.os.Handler;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.views.callback.SemanticListener;

/**
 * fetches a list of {@link com.beltebex.halo.model.semantic.SemanticAnswer} and delivers them to {@link SemanticListener}
 */
public class SecondarySemanticLoader {

    SemanticListener callback;
    String query;
    private String primaryUrl;
    String fallbackUrl;
    private String location;
    Handler handler = new Handler();

    public SecondarySemanticLoader(final String query, final SemanticListener callback) {
        this.query = query;
        this.callback = callback;
    }

    final void fetch(final String url, final SemanticListener callback) {
        new Thread(new SecondaryFetchTask(this, url, callback)).start();
    }

    private void buildUrls() {
        location = AppState.getCity();
        String imei = AppState.nickname;
        double lat = AppState.lat;
        double lon = AppState.lng;
        // Uri.encode percent-encodes the query and city, so a space becomes %20; the nickname and
        // coordinates are appended as given.
        primaryUrl = "http://semantic.example/halo/cn?channel=sms&s=" + Uri.encode(query) + "&location=" + Uri.encode(location) + "&imei=" + imei + "&lat=" + lat + "&lon=" + lon;
        fallbackUrl = "http://semantic-backup.example:9000/haloSemantic?channel=sms&s=" + Uri.encode(query) + "&location=" + Uri.encode(location) + "&imei=" + imei + "&lat=" + lat + "&lon=" + lon;
    }

    public void start() {
        request();
    }

    public void request() {
        // A pending location answers onAnswer(-2, null) right away, on the calling thread, without
        // building URLs or starting a request.
        if(AppState.isLocationPending()){
            callback.onAnswer(-2,null);
        } else {
            buildUrls();
            fetch(primaryUrl, new SecondaryRetryCallback(this));
        }
    }

}
