/*
 * Shared static caches for map search results, picture lists and keyword lists, keyed by strings
 * such as those coordKey builds.
 */
package com.beltebex.halo.location;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * <pre>
 *     desc   :定位搜索 缓存
 * </pre>
 */

public class GeoCache {
    /**
     * A WeakHashMap entry can vanish once its key is otherwise unreachable. keywordCache is a
     * plain HashMap and keeps its entries.
     */
    public final static Map<String, PoiDetailResult> poiCache = new WeakHashMap<>();
    public final static Map<String, ReverseGeoCodeResult> reverseGeoCache = new WeakHashMap<>();
    public final static Map<String, List<BaiduPictureJsonVo.PicUrlVo>> picCache = new WeakHashMap<>();
    public final static Map<String, List<String>> keywordCache = new HashMap<String, List<String>>();
    public static List<File> cachedFiles = null;

    /**
     * For example, (1.5, 2.0) gives 1.5|2.0.
     */
    public static String coordKey(double lat, double lng) {
        return lat + "|" + lng;
    }
}
