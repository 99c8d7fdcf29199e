// Stand-in for the Baidu Map demo code's OverlayManager: puts an overlay's items on the stand-in BaiduMap.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    final BaiduMap baiduMap;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The route line and marker images this overlay draws. */
    abstract List<Object> getOverlayItems();

    public final void addToMap() {
        baiduMap.overlays.addAll(getOverlayItems());
    }

    /** The stand-in map has no camera to move. */
    public void zoomToSpan() {
    }
}
