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
		// every run. The run that finds it at 0 shows the card empty.
		if(creator.maxVisibleItems>0)
		creator.requestLocation();
		else {
			creator.showEmpty();
			creator.callback.onItemClick(creator.rootView, "", null);
		}
		creator.maxVisibleItems--;
	}

}
