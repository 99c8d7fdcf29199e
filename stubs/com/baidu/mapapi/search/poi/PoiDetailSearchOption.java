// Stand-in for the Baidu Map SDK's PoiDetailSearchOption: the uid of the place to look up.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
