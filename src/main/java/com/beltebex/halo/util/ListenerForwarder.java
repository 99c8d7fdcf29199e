/*
 * Passes onOnline and onOffline straight through to the wrapped NetworkListener, which must be
 * non-null.
 */
package com.beltebex.halo.util;

import com.beltebex.halo.views.callback.NetworkListener;

class ListenerForwarder implements NetworkListener {
	ListenerForwarder(NetworkListener target) {
		listener = target;
	}

	public void onOffline() {
		listener.onOffline();
	}

	public void onOnline() {
		listener.onOnline();
	}

	private final NetworkListener listener;
}
