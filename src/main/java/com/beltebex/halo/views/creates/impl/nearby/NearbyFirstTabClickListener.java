/*
 * Click listener that opens SearchNearbyActivity with the card's keyword and list type 1;
 * SearchNearbyCreator shows the stored POI result for that type.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

/**
 * 获取周边兴趣点  第一个图标点击事件
 *  
 */
class NearbyFirstTabClickListener implements View.OnClickListener {
	final NearbyCard creator;
	NearbyFirstTabClickListener(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void onClick(View view) {
		// 传递搜索关键字到另外一个activity 中
		SearchNearbyCreator.launch(creator.keyword, 1, creator.activity);
	}
}
