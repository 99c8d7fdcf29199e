/*
 * Runs on the price loader's handler thread and passes the parsed response, or null after a
 * failure, to the callback with index 0.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.beltebex.halo.model.train.TrainTicketInfo;

 class TrainPriceResultPoster implements Runnable {
	 final TrainPriceTask task;
	 private final TrainTicketInfo info;
	 
	TrainPriceResultPoster(TrainPriceTask task, TrainTicketInfo info){
		 this.task = task;
		 this.info = info;
	 }

	@Override
	public void run() {
		task.loader.callback.onIndexed(0, info);
	}
}
