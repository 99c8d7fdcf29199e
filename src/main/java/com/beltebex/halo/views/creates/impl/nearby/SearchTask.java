/*
 * Worker-thread body of NearbySearcher.execute: it fetches requestUrl, parses the response and
 * posts the list back through the searcher's handler.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.util.List;

class SearchTask implements Runnable {
	
	final NearbySearcher searcher;
	
	SearchTask(NearbySearcher parent) {
		searcher = parent;
	}
	
	@Override
	public void run() {
		try {
			String json = HttpClient2
					.get(searcher.requestUrl);
			List<NearByDataEnVo> results = searcher
					.parseResults(json);
			searcher.handler.post(
					new SearchResultPoster(this,
							results));
		} catch (Exception e) {
			// A failed request is only printed; nothing is posted, so the listener is never
			// called.
			e.printStackTrace();
		}
	}
}
