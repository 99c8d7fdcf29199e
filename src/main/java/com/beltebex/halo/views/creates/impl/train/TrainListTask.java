/*
 * Fetches the list URL off the calling thread, parses the JSON into QueryTrainListVo with Gson and
 * posts it back through the loader's handler.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.google.gson.Gson;
import com.beltebex.halo.model.train.QueryTrainListVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.lang.reflect.Type;

 class TrainListTask implements Runnable {
	 final TrainListLoader loader;
	 TrainListTask(TrainListLoader loader) {
		this.loader = loader;
	}
	@Override
	public void run() {
		try {
			String data = HttpClient2.get(loader.url);
			Type trainListType = new TrainListTypeToken(this).getType();
			QueryTrainListVo vo = (QueryTrainListVo) new Gson().fromJson(data, trainListType);
			loader.handler.post(new TrainListResultPoster(this, vo));
		} catch (Exception e) {
			e.printStackTrace();
			// A failure in either the request or the parse still posts a result, with null, so the
			// callback runs in both cases.
			loader.handler.post(new TrainListResultPoster(this, null));
		}
	}
}
