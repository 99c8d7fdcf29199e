// Stand-in for what the Baidu Map demo code's route overlays share: a route line with start and end markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {
    Object routeLine;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    List<Object> getOverlayItems() {
        List<Object> items = new ArrayList<Object>();
        if (routeLine != null) {
            items.add(routeLine);
            if (getStartMarker() != null) {
                items.add(getStartMarker());
            }
            if (getTerminalMarker() != null) {
                items.add(getTerminalMarker());
            }
        }
        return items;
    }
}
