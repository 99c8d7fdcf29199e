/*
 * Links a single nearby POI search to NearbyPoiCallback: it forwards the list result, then
 * destroys the PoiSearch that produced it.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

class NearbySearchListener implements OnGetPoiSearchResultListener {
    private final NearbyPoiCallback callback;
    private final PoiSearch poiSearch;

    NearbySearchListener(NearbyPoiCallback callback, PoiSearch poiSearch) {
        this.callback = callback;
        this.poiSearch = poiSearch;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        callback.onResult(poiResult);
        // Destroying after the callback releases the search object only once the caller has the
        // result, so every search needs a new PoiSearch.
        poiSearch.destroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult detailResult) {
    }
}
