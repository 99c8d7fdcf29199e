/*
 * Receives the PoiResult of one nearby POI search.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.poi.PoiResult;

public interface NearbyPoiCallback {
    void onResult(PoiResult result);
}
