// Stand-in for the Baidu Map demo code's WalkingRouteOverlay: a walking route with start and end markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteOverlay extends OverlayManager {
    private WalkingRouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        this.routeLine = line;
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
