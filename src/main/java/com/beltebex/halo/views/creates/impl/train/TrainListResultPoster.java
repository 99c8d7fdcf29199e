/*
 * Runs on the loader's handler thread and passes the parsed list, or null after a failure, to the
 * callback with index 0.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.beltebex.halo.model.train.QueryTrainListVo;

 class TrainListResultPoster implements Runnable {
	 final TrainListTask task;
	 private final QueryTrainListVo trainList;
	 
	TrainListResultPoster(TrainListTask task, QueryTrainListVo trainList){
		 this.task = task;
		 this.trainList = trainList;
	 }

	@Override
	public void run() {
		task.loader.callback.onIndexed(0, trainList);
	}
}
