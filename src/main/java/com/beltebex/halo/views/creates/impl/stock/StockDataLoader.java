/*
 * Holds the stock code and callback for one fetch and runs StockLoadTask on a new thread; the
 * handler, bound to the constructing thread's Looper, is where the task posts its result.
 */
package com.beltebex.halo.views.creates.impl.stock;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.beltebex.halo.views.callback.IndexListener;

public class StockDataLoader {
	
	String stockCode;
	
	IndexListener callback;
	
	Handler handler = new Handler();
	
	public StockDataLoader(String stockCode, IndexListener callback) {
		this.stockCode = stockCode;
		this.callback = callback;
	}

	@SuppressLint("SimpleDateFormat")
	private void prepare() {
		
	}
	
	public void load() {
		startLoading();
	}

	public void startLoading() {
		prepare();
		new Thread(new StockLoadTask(this)).start();
	}
}
