/*
 * Runs off the calling thread: it fetches quotes for the loader's code from StockQuoteService and
 * posts them back through the loader's handler.
 */
package com.beltebex.halo.views.creates.impl.stock;

import com.beltebex.halo.model.stack.StockDataEnVo;
import com.beltebex.halo.util.StockQuoteService;

import java.util.List;

 class StockLoadTask implements Runnable {
	 final StockDataLoader loader;
	 StockLoadTask(StockDataLoader loader) {
		this.loader = loader;
	}
	@Override
	public void run() {
		try {
			StockQuoteService quoteService = new StockQuoteService();
			final List<StockDataEnVo> stockList = quoteService.getStockQuotes(loader.stockCode);
			loader.handler.post(new StockResultPoster(this, stockList));
		} catch (Exception e) {
			// On failure the trace is printed and nothing is posted, so the callback is not
			// called.
			e.printStackTrace();
		}
	}
}
