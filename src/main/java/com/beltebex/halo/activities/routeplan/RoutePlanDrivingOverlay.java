/*
 * Driving-route overlay for the plan screen's map. It uses the app's start and end icons as
 * markers only after the map has loaded, as flagged by isLoaded. Before that it returns null for
 * both markers.
 */
package com.beltebex.halo.activities.routeplan;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.beltebex.halo.R;

class RoutePlanDrivingOverlay extends DrivingRouteOverlay {

	final RoutePlanActivity activity;

	public RoutePlanDrivingOverlay(RoutePlanActivity activity, BaiduMap baiduMap) {
		super(baiduMap);
		this.activity = activity;
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		// A new descriptor is built from the resource on every call.
		return activity.isLoaded ? BitmapDescriptorFactory.fromResource(R.drawable.icon_st) : null;
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return activity.isLoaded ? BitmapDescriptorFactory.fromResource(R.drawable.icon_en) : null;
	}
}
