// Stand-in for the Baidu Map demo code's DrivingRouteOverlay: a driving route with start and end markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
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
