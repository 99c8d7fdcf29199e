/*
 * Retry step for RecommendNearbyCreator: it calls refreshItems only while retryCount is positive
 * and decrements the count on every run.
 */
package com.beltebex.halo.views.creates.impl.nearby;

/**
 * 获取地址失败重新请求
 * 
 * 
 */
class RecommendRetryCreatorTask implements Runnable {
	final RecommendNearbyCreator creator;
	RecommendRetryCreatorTask(RecommendNearbyCreator creator){
		this.creator = creator;
	}
	@Override
	public void run() {
		if (creator.retryCount > 0)
			creator.refreshItems();
		creator.retryCount--;
	}

}
