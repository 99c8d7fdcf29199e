/*
 * Handles a POI search result for a NearbyCard. It stores the result in static
 * NearbyCard.poiResult, which SearchNearbyCreator later reads for list type 1, shows it, and
 * notifies the card's callback.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.baidu.mapapi.search.poi.PoiResult;
import com.beltebex.halo.util.NearbyPoiCallback;

/**
 * 百度地图关键词搜图点信息
 * 
 */
class PoiResultCallback implements NearbyPoiCallback {
	final NearbyCard creator;
	PoiResultCallback(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void onResult(PoiResult result) {
		// 搜索完毕后的结果
		NearbyCard.poiResult = result;
		// 读取到数据装入视图中
		creator.showPoiResult(result);
		// 通信从parent 数据已经处理
		creator.callback.onItemClick(creator.rootView, "", null);
	}
}
