/*
 * Starts route navigation from the current position held in AppState to a row's business, with the
 * route mode picked from the distance captured at bind time.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.map.LatLng;
import com.beltebex.halo.util.MapNavigator;

class NavigateClickListener implements View.OnClickListener {

	final NearbyAdapter adapter;
	private final double distance;
	private final ViewHolder holder;

	NavigateClickListener(NearbyAdapter adapter, ViewHolder holder, double distance) {
		this.adapter = adapter;
		this.holder = holder;
		this.distance = distance;
	}

	@Override
	public void onClick(View v) {
		double startLat = AppState.lat;
		double startLng = AppState.lng;

		// Coordinates are read from the holder at click time and converted from gcj02 with toBd09;
		// a distance of 800 gives mode 3, 25000 gives mode 1.
		LatLng target = MapNavigator.toBd09(new LatLng(holder.business.getLatitude(), holder.business.getLongitude(), "gcj02"));
		double endLat = target.getLatitude();
		double endLng = target.getLongitude();

		// route mode: 3 under 1 km, 1 under 100 km, otherwise 2
		MapNavigator.openRouteNavigation(startLat, startLng, "我的位置", endLat, endLng, holder.business.getName(), AppState.getCity(), distance < 1000.0 ? 3 : distance < 100000.0 ? 1 : 2, adapter.activity);
	}
}
