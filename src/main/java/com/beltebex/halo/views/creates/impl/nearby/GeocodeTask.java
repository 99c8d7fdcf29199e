/*
 * Worker-thread body of ReverseGeocoder.execute: it fetches the URL built there, parses it with
 * parseAddress and posts the result back through the geocoder's handler.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.model.nearby.EnAddressInfo;
import com.beltebex.halo.semantic.HttpClient2;

class GeocodeTask implements Runnable {
	
	final ReverseGeocoder geocoder;
	
	GeocodeTask(ReverseGeocoder parent) {
		this.geocoder = parent;
	}
	
	@Override
	public void run() {
		try {
			String json = HttpClient2
					.get(geocoder.requestUrl);
			EnAddressInfo info = geocoder
					.parseAddress(json);
			geocoder.handler.post(
					new GeocodeResultPoster(this,
							info));
		} catch (Exception e) {
			// If the request throws, the exception is only printed and nothing is posted to the
			// listener.
			e.printStackTrace();
		}
	}
}
