/*
 * Row-click listener that PoiListTask installs on the search screen's list. It reads the tapped
 * row's PoiViewHolder tag and opens that poi's place detail with the SearchNearbyCreator's
 * activity.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.nearby.list.PoiViewHolder;
import com.beltebex.halo.util.MapNavigator;

/**
 * 列表正常点击事件
 * 
 */
class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final PoiListTask task;

	PoiItemClickListener(PoiListTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PoiViewHolder holder = (PoiViewHolder) view.getTag();
		MapNavigator.openPlaceDetail(holder.poi, task.searcher.activity);
	}
}
