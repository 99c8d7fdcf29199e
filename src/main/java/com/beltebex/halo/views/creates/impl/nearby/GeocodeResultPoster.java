/*
 * Delivers a parsed address to the geocoder's listener with code 0, running on the thread of the
 * handler it is posted to.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.model.nearby.EnAddressInfo;

class GeocodeResultPoster implements Runnable {
	
	private final EnAddressInfo info;
	final GeocodeTask task;
	
	GeocodeResultPoster(GeocodeTask parent,
			EnAddressInfo enAddressInfo) {
		this.task = parent;
		this.info = enAddressInfo;
	}
	
	@Override
	public void run() {
		task.geocoder.callback.onIndexed(0, info);
	}
}
