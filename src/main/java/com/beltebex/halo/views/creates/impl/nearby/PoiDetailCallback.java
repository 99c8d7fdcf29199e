/*
 * Carries one cell's parent layout, title, getWay and item view through the asynchronous POI
 * search that RecommendNearbyCreator.addKeywordItem starts. It hands the result to addPoiItem with
 * that context unchanged.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mapapi.search.poi.PoiResult;
import com.beltebex.halo.util.NearbyPoiCallback;

/**
 * 兴趣点搜索完毕后回调
 * 
 */
class PoiDetailCallback implements NearbyPoiCallback {
	final RecommendNearbyCreator creator;
	private final RelativeLayout parent;
	private final String name;
	private final int getWay;
	private final View itemView;

	PoiDetailCallback(RecommendNearbyCreator creator, RelativeLayout parent,
			String name, int getWay, View itemView) {
		this.creator = creator;
		this.parent = parent;
		this.name = name;
		this.getWay = getWay;
		this.itemView = itemView;
	}

	@Override
	public void onResult(PoiResult result) {
		creator.addPoiItem(result, parent, name, getWay, itemView);
	}
}
