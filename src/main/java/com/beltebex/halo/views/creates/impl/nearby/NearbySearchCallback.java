/*
 * Receives a NearbySearcher result for one cell of RecommendNearbyFallbackCreator. The result
 * object is cast to a list of NearByDataEnVo. Only the first entry is bound into the cell, through
 * bindRecommendItem. A null or empty list leaves the cell's placeholder text. The creatorId
 * argument is not consulted.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.RelativeLayout;

import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

class NearbySearchCallback implements IndexListener {
	final RecommendNearbyFallbackCreator creator;
	private final View itemView;
	/**
	 * Passed unchanged to bindRecommendItem as its index argument.
	 */
	private final int getWay;
	private final RelativeLayout parent;

	NearbySearchCallback(RecommendNearbyFallbackCreator creator, View itemView,
			int getWay, RelativeLayout parent) {
		this.creator = creator;
		this.itemView = itemView;
		this.getWay = getWay;
		this.parent = parent;
	}

	@Override
	public void onIndexed(int creatorId, Object dataObject) {
		List<NearByDataEnVo> results = (List<NearByDataEnVo>) dataObject;

		if (results != null && results.size() > 0) {
			NearByDataEnVo vo = results.get(0);
			creator.bindRecommendItem(vo, itemView, getWay, parent);
		} 
	}
}
