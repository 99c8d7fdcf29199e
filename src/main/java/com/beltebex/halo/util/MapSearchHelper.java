/*
 * Static entry points for location lookups. Three of them use the Baidu map SDK: reverse
 * geocoding, nearby POI search and POI detail. The fourth builds a signed HTTP query for a
 * business search. Each SDK call makes a fresh search object and attaches a listener that forwards
 * the result to the caller's callback and then destroys that object. The business search runs on a
 * new thread and reports on the activity's UI thread. Every method returns at once, and results
 * arrive later.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.HashMap;
import java.util.Map;

public class MapSearchHelper {

    public static void reverseGeocode(double lat, double lng, final ReverseGeoCodeCallback callback) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeListener(callback, geoCoder));
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
    }

    /**
     * pageIndex goes straight to pageNum and pageSize to pageCapacity.
     */
    public static void searchNearbyPois(String keyword, double lat, double lng, final int pageIndex, int pageSize, final NearbyPoiCallback callback) {
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new NearbySearchListener(callback, poiSearch));
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(lat, lng))
                .keyword(keyword)
                .pageCapacity(pageSize)
                .pageNum(pageIndex));
    }

    public static void searchBusinesses(String city, double lat, double lng, String keyword, Activity activity, BusinessCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("format", "json");
        params.put("city", city);
        // A coordinate of exactly 0 on either axis counts as no location, so the search covers the
        // whole city without latitude, longitude or offset_type.
        if (lat != 0 && lng != 0) {
            // Incoming coordinates go through MapNavigator.bd09ToGcj02 before they are sent.
            com.beltebex.halo.model.map.LatLng gcjLatLng = MapNavigator.bd09ToGcj02(lat, lng);
            params.put("latitude", String.valueOf(gcjLatLng.getLatitude()));
            params.put("longitude", String.valueOf(gcjLatLng.getLongitude()));
            params.put("offset_type", "1");
        }
        params.put("keyword", keyword);
        params.put("limit", "40");
        params.put("radius", "2000");
        params.put("sort", "1");

        // The signature covers only the map's raw values; appkey and sign are added to the URL
        // afterwards, and values are URI-encoded only in the URL.
        String sign = RequestSigner.sign(params);
        StringBuilder url = new StringBuilder("http://api.dianping.com/v1/business/find_businesses");
        url.append("?appkey=").append("YOUR_DIANPING_APP_KEY");
        url.append("&sign=").append(sign);
        // HashMap order is arbitrary, so the order of query parameters varies between calls.
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append('&').append(param.getKey()).append('=').append(Uri.encode(param.getValue()));
        }

        // Each call starts its own thread, and the task holds the activity until the response is
        // handled.
        new Thread(new DianpingFetchTask(url.toString(), activity, callback)).start();
    }

    public static void searchPoiDetail(String uid, PoiDetailCallback callback) {
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiDetailListener(callback, poiSearch));
        poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(uid));
    }
}
