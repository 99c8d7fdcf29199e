/*
 * Row-click listener for the NearbyCard's POI list; it opens the tapped POI's place detail.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.nearby.list.PoiViewHolder;
import com.beltebex.halo.util.MapNavigator;

/**
 *  列表 ITEM 点击事件
 * 
 */
class NearbyTabItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyCard creator;
	NearbyTabItemClickListener(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row view must carry a PoiViewHolder as its tag; the holder's poi goes to
		// MapNavigator.openPlaceDetail with the card's activity.
		PoiViewHolder holder = (PoiViewHolder) view.getTag();
		MapNavigator.openPlaceDetail(holder.poi, creator.activity);
	}
}
