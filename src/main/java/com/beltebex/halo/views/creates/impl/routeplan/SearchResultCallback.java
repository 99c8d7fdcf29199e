/*
 * Receives a nearby POI search result, hides the loading indicator and shows the rows together
 * with the query that produced them.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import com.baidu.mapapi.search.poi.PoiResult;
import com.beltebex.halo.util.NearbyPoiCallback;

/**
 * 附近查询结果回调
 *
 */
class SearchResultCallback implements NearbyPoiCallback {
	
    final PlaceSearchView owner;
    
    /**
     * Captured when the search starts, so the adapter's keyword matches this result even if the
     * input changed in the meantime.
     */
    private final String query;
    
    SearchResultCallback(final PlaceSearchView owner, final String query) {
        this.owner = owner;
        this.query = query;
    }

    
    @Override
    public void onResult(PoiResult result) {
        owner.hideLoading();
        owner.showSearchResults(result, query);
    }
}
