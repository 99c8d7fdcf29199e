// Stand-in for the Baidu Map SDK's PoiSearch: nearby and detail searches over stubs/data/places.tsv.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** How far a nearby search reaches, in metres (the app sets no radius). */
    private static final double RADIUS = 100000;

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places matching the keyword nearest the given point, the requested page of them; the
     * listener hears the result later on the main looper.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        if (option.location != null) {
            List<PlaceData.Place> found = PlaceData.nearby(option.keyword, option.location, RADIUS);
            int start = option.pageNum * option.pageCapacity;
            for (int i = start; i < found.size() && i < start + option.pageCapacity; i++) {
                page.add(found.get(i).toPoiInfo());
            }
        }
        final PoiResult result = new PoiResult(page.isEmpty() ? null : page);
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult(PlaceData.byUid(option.uid));
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiDetailResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
