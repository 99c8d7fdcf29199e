/*
 * Retry step for RecommendNearbyFallbackCreator: it calls refreshItems only while retryCount is
 * positive and decrements the count on every run.
 */
package com.beltebex.halo.views.creates.impl.nearby;

/**
 * 触发地图定位失败 重新触发
 * 
 */
class RecommendRetryTask implements Runnable {
	final RecommendNearbyFallbackCreator creator;
	RecommendRetryTask(RecommendNearbyFallbackCreator creator){
		this.creator = creator;
	}
	@Override
	public void run() {
		if (creator.retryCount > 0)
			creator.refreshItems();
		creator.retryCount--;
	}

}
