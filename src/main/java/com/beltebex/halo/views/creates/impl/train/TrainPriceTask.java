/*
 * Fetches the price URL off the calling thread, parses it into TrainTicketInfo with Gson and posts
 * the result through the loader's handler.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.google.gson.Gson;
import com.beltebex.halo.model.train.TrainTicketInfo;
import com.beltebex.halo.semantic.HttpClient2;

import java.lang.reflect.Type;

 class TrainPriceTask implements Runnable {
	 final TrainPriceLoader loader;
	 TrainPriceTask(TrainPriceLoader loader) {
		this.loader = loader;
	}
	@Override
	public void run() {
		try {
			String data = HttpClient2.get(loader.url);
			Type trainListType = new TrainPriceTypeToken(this).getType();
			TrainTicketInfo o = (TrainTicketInfo) new Gson().fromJson(data, trainListType);
			loader.handler.post(new TrainPriceResultPoster(this, o));
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request or parse posts null, which TrainPriceCallback turns into no rows.
			loader.handler.post(new TrainPriceResultPoster(this, null));
		}
	}
}
