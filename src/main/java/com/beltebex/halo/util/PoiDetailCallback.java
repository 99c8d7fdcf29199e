/*
 * Receives the detail result of one POI lookup by uid.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.poi.PoiDetailResult;

public interface PoiDetailCallback {
    void onResult(PoiDetailResult result);
}
