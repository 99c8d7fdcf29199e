/*
 * Receives the address result of one reverse geocoding request.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public interface ReverseGeoCodeCallback {
    void onResult(ReverseGeoCodeResult result);
}
