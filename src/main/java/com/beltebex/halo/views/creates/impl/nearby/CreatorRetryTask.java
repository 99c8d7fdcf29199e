package com.beltebex.halo.views.creates.impl.nearby;

/**
 * 创建重试定时器
 * 
 * 
 */
class CreatorRetryTask implements Runnable {
	final NearbyCard creator;
	CreatorRetryTask(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void run() {
		// requestLocation is called only while maxVisibleItems is above 0, but the count drops on
		// every run.
		if(creator.maxVisibleItems>0)
		creator.requestLocation();
		creator.maxVisibleItems--;
	}

}
