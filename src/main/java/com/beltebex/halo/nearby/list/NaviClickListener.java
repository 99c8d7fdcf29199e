package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.map.LatLng;
import com.beltebex.halo.util.MapNavigator;

/**
 * Starts route navigation from the current location to the row's POI, whose coordinates are
 * already BD-09 (Baidu POI search), so toBd09 passes them through.
 */
class NaviClickListener implements View.OnClickListener {

	final PoiListAdapter adapter;
	private final PoiViewHolder holder;
	private final double distance;
	
	NaviClickListener(PoiListAdapter adapter, PoiViewHolder holder, double distance)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.distance = distance;
	}
	@Override
	public void onClick(View v) {
		double startLat = AppState.lat;
		double startLng = AppState.lng;
		LatLng destinationBD09 =  MapNavigator.toBd09(new LatLng(holder.poi.location.latitude, holder.poi.location.longitude, "bd09ll"));
		MapNavigator.openRouteNavigation(startLat, startLng, "我的位置", destinationBD09.getLatitude(), destinationBD09.getLongitude(), holder.poi.name, AppState.getCity(), convertIdxMode(distance), adapter.activity);
				
	}
	// route mode code chosen by distance
	private int convertIdxMode(double distance){
		// Thresholds in metres: 850 gives 3, 5000 gives 1, 150000 gives 2.
		if(distance < 1000)
			return 3;
		else if(distance < 100*1000)
			return 1;
		else
			return 2;
	}

}
