/*
 * Subclassing TypeToken captures TrainTicketInfo as the Type that TrainPriceTask passes to Gson.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.train.TrainTicketInfo;

 class TrainPriceTypeToken extends TypeToken<TrainTicketInfo> {
	 final TrainPriceTask task;

	 TrainPriceTypeToken(TrainPriceTask task) {
		this.task = task;
	}
}
