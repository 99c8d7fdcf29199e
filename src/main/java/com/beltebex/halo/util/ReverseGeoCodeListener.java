/*
 * Links one reverse geocoding request to ReverseGeoCodeCallback: it forwards the address result
 * and then destroys the GeoCoder that made it. Forward geocoding results are ignored.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class ReverseGeoCodeListener implements OnGetGeoCoderResultListener {
    private final ReverseGeoCodeCallback callback;
    private final GeoCoder geoCoder;

    ReverseGeoCodeListener(ReverseGeoCodeCallback callback, GeoCoder geoCoder) {
        this.callback = callback;
        this.geoCoder = geoCoder;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        callback.onResult(reverseGeoCodeResult);
        // The destroy comes after the callback so the result is delivered before the GeoCoder is
        // released.
        geoCoder.destroy();
    }
}
