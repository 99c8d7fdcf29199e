/*
 * Click listener set on a fallback recommendation cell; it opens the entry's map URL in a web view
 * titled with the entry's title, using the creator's activity.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.util.HaloUtils;

class RecommendItemClickListener implements View.OnClickListener {
	final RecommendNearbyFallbackCreator creator;
	private final NearByDataEnVo vo;
	RecommendItemClickListener(RecommendNearbyFallbackCreator creator,NearByDataEnVo vo){
		this.creator = creator;
		this.vo = vo;
	}

	@Override
	public void onClick(View view) {
		HaloUtils.openWebView(creator.activity, vo.getMapUrl(),
				vo.getTitle());
	}
}
