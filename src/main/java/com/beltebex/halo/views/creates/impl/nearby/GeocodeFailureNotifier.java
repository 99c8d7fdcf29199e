/*
 * Reports a failed reverse geocode to the geocoder's listener as code -1 with no address.
 */
package com.beltebex.halo.views.creates.impl.nearby;

class GeocodeFailureNotifier implements Runnable {

	final ReverseGeocoder geocoder;

	GeocodeFailureNotifier(ReverseGeocoder parent) {
		this.geocoder = parent;
	}

	@Override
	public void run() {
		geocoder.callback.onIndexed(-1, null);
	}
}
