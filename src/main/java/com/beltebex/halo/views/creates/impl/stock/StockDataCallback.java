/*
 * Receives the quote list on the loader's handler thread, stores it on the StockCardCreator and
 * fills the card, then passes the card view to the creator's listener even when the list is null.
 */
package com.beltebex.halo.views.creates.impl.stock;

import com.beltebex.halo.model.stack.StockDataEnVo;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

 class StockDataCallback implements IndexListener {
	 final StockCardCreator loader;
	 StockDataCallback(StockCardCreator loader) {
		this.loader = loader;
	}
	@Override
	public void onIndexed(int index, Object o) {
		loader.stockList = (List<StockDataEnVo>) o;
		loader.bindStocks(loader.stockList);
		loader.listener.onItemClick(loader.cardView, "", null);
	}
}
