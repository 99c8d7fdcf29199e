/*
 * Once the map finishes loading, this enables tab switching and marker drawing through two flags,
 * then redraws the current route.
 */
package com.beltebex.halo.activities.routeplan;

import com.baidu.mapapi.map.BaiduMap;

class RoutePlanMapLoadedListener implements BaiduMap.OnMapLoadedCallback {

	final RoutePlanActivity activity;

	RoutePlanMapLoadedListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapLoaded() {
		activity.routeReady = true;
		activity.isLoaded = true;
		activity.refreshRoute();
	}
}
