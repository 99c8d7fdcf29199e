/*
 * A background job started by ConstellationFetcher.fetch that downloads the page at the fetcher's
 * url, parses it and hands the result to the fetcher's Handler.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.ConstellationVo;
import com.beltebex.halo.semantic.HttpClient2;

class ConstellationFetchTask implements Runnable {

	final ConstellationFetcher fetcher;

	ConstellationFetchTask(ConstellationFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void run() {
		try {
			// Decodes the response as GBK; this runs off the main thread, so no views are touched
			// here.
			String text = HttpClient2.requestText(fetcher.url, "gbk");
			ConstellationVo vo = fetcher.parse(text);
			// A Handler made with the no-argument constructor belongs to the thread that created
			// the fetcher, so the callback runs on that thread's looper.
			fetcher.handler.post(new ConstellationResultPoster(this, vo));
		} catch (Exception e) {
			// On any failure only a stack trace is printed, and the callback is never called.
			e.printStackTrace();
		}
	}
}
