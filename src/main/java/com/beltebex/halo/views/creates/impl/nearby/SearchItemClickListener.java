package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.nearby.list.PoiViewHolder;
import com.beltebex.halo.util.MapNavigator;

/**
 * 列表正常点击事件
 * 
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchListTask task;

	SearchItemClickListener(SearchListTask task) {
		this.task = task;
	}

	/**
	 * Reads the row's PoiViewHolder tag and opens its poi using the activity of the owning
	 * SearchNearbyCreator.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		PoiViewHolder holder = (PoiViewHolder) arg1.getTag();
		MapNavigator.openPlaceDetail(holder.poi, task.searcher.activity);
	}
}
