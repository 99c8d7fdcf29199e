/*
 * Runs on the price loader's handler thread and ignores the index; it turns the response into
 * price rows and adds them, so a null response adds nothing.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.beltebex.halo.model.train.TicketPrice;
import com.beltebex.halo.model.train.TrainTicketInfo;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

 class TrainPriceCallback implements IndexListener {
	 final TrainDetailCreator creator;
	 TrainPriceCallback(TrainDetailCreator creator) {
		this.creator = creator;
	}
	@Override
	public void onIndexed(int index, Object o) {
		List<TicketPrice> prices = creator.buildPriceList((TrainTicketInfo) o);
		creator.showPrices(prices);
	}
}
