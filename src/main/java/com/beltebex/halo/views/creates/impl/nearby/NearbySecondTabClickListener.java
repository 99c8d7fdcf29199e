/*
 * Click listener that opens SearchNearbyActivity with the card's keyword and list type 2;
 * SearchNearbyCreator shows the stored business list for that type.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

/**
 * 获取周边兴趣点  第二个图标的点击事件
 * 
 * 
 */
class NearbySecondTabClickListener implements View.OnClickListener {
	final NearbyCard creator;
	NearbySecondTabClickListener(NearbyCard creator){
		this.creator = creator;
	}

	@Override
	public void onClick(View view) {
		// 传递搜索关键字到另外一个activity 中
		SearchNearbyCreator.launch(creator.keyword, 2, creator.activity);
	}
}
