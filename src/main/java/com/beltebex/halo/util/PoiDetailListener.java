/*
 * Links a single POI detail search to PoiDetailCallback: it forwards the detail result, then
 * destroys the PoiSearch that produced it.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

class PoiDetailListener implements OnGetPoiSearchResultListener {
    private final PoiDetailCallback callback;
    private final PoiSearch poiSearch;

    PoiDetailListener(PoiDetailCallback callback, PoiSearch poiSearch) {
        this.callback = callback;
        this.poiSearch = poiSearch;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult detailResult) {
        callback.onResult(detailResult);
        // The search object is released only after the caller has the result, so it cannot be
        // reused.
        poiSearch.destroy();
    }
}
