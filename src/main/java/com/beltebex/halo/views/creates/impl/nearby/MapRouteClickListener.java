/*
 * Click listener that passes the card's latitude, longitude, keyword, the constant 5000 and its
 * activity to MapNavigator.openNearbySearch.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

import com.beltebex.halo.util.MapNavigator;

/**
 *  周边路线图 点击事件
 * 
 */
class MapRouteClickListener implements View.OnClickListener {
	final NearbyCard creator;
	MapRouteClickListener(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void onClick(View view) {
		// 开启MAPUI
		MapNavigator.openNearbySearch(creator.latitude, creator.longitude,
				creator.keyword, 5000, creator.activity);
	}
}
