/*
 * Runs on the loader's handler thread and delivers the fetched list to the callback with index 0.
 */
package com.beltebex.halo.views.creates.impl.stock;

import java.util.List;

 class StockResultPoster implements Runnable {
	 final StockLoadTask task;
	 
	 private final List stockList;
	 
	 StockResultPoster(StockLoadTask task, List stockList){
		 this.task = task;
		 this.stockList = stockList;
	 }

	@Override
	public void run() {
		task.loader.callback.onIndexed(0, stockList);
	}
}
