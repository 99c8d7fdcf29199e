// Stand-in for the Baidu Map SDK's BaiduMap: keeps the listeners and drawn overlays, and reports the map loaded on the main looper.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Markers are never tapped on the stand-in map, so it declares no callback. */
    public interface OnMarkerClickListener {
    }

    /** What has been drawn since the last clear(): overlays' route lines and marker images. */
    public final List<Object> overlays = new ArrayList<Object>();
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void clear() {
        overlays.clear();
    }

    public void hideInfoWindow() {
    }
}
