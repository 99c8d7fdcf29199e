// Stand-in for the Baidu Map SDK's PoiDetailResult: price, rating, tag and phone of one place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private final PlaceData.Place place;

    /** A null place gives a not-found result whose getters return empty values. */
    PoiDetailResult(PlaceData.Place place) {
        this.place = place;
        if (place == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public double getPrice() {
        return place == null ? 0 : place.price;
    }

    public int getGrouponNum() {
        return place == null ? 0 : place.groupon;
    }

    public String getTag() {
        return place == null ? null : place.tag;
    }

    public String getTelephone() {
        return place == null ? null : place.phone;
    }

    public double getOverallRating() {
        return place == null ? 0 : place.rating;
    }

    public String getDetailUrl() {
        return place == null ? null : "http://map.baidu.com/detail?uid=" + place.uid;
    }
}
