/*
 * Runnable that scrolls the NearbyCard's scroll view to its top with fullScroll(View.FOCUS_UP).
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

/**
 * 获取周边 数据列表完毕后 滚动到顶部的事件
 * 
 */
class ListScrollTopTask implements Runnable {
	final NearbyCard creator;
	ListScrollTopTask(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void run() {
		// 移到顶部
		creator.scrollView.fullScroll(View.FOCUS_UP);
	}
}
