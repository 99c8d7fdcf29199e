/*
 * A background job started by EnConstellationFetcher.fetch that posts the sign to the fetcher's
 * url, wraps the raw response text as the description and delivers it through the fetcher's
 * Handler.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.EnConstellationVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.util.HashMap;
import java.util.Map;

class EnConstellationFetchTask implements Runnable {

	final EnConstellationFetcher fetcher;

	EnConstellationFetchTask(EnConstellationFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void run() {
		try {
			Map<String, String> map = new HashMap<String, String>();
			// The sign is sent as the form parameter "sign", and the response is used as it is,
			// without parsing.
			map.put("sign", fetcher.sign);
			String text = HttpClient2.postParams(fetcher.url, map);
			EnConstellationVo vo = new EnConstellationVo();
			vo.setDescription(text);
			vo.setName(fetcher.sign);
			fetcher.handler.post(new EnConstellationResultPoster(this, vo));
		} catch (Exception e) {
			// Failures are only printed, and no callback follows.
			e.printStackTrace();
		}
	}
}
