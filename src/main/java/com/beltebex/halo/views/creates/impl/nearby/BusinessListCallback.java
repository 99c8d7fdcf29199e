/*
 * Handles the business keyword search for a NearbyCard. When the list is non-empty, the card shows
 * it and passes rootView to its callback. A failure, a null list or an empty list falls back to
 * the card's searchNearby.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.util.BusinessCallback;

import java.util.List;

/**
 * 中文API 回调 关键词的搜索
 */
class BusinessListCallback implements BusinessCallback {
	final NearbyCard creator;

	BusinessListCallback(NearbyCard creator) {
		this.creator = creator;
	}

	@Override
	public void onFailure(int errCode, Object error) {
		creator.searchNearby();
	}

	@Override
	public void onSuccess(List<DianpingBusinessVo> response) {
		// Stored before the check, so a null or empty response also replaces the shared static
		// list.
		NearbyCard.businessList = response;
		if (NearbyCard.businessList != null
				&& NearbyCard.businessList.size() != 0) {
			creator.showBusinessList(response);
			// 通信从parent 数据已经处理
			creator.callback.onItemClick(creator.rootView, "", null);
		} else {
			creator.searchNearby();
		}
	}
}
