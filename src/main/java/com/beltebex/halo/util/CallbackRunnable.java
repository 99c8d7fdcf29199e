/*
 * Runs a Callback's onFinished, or does nothing when the Callback is null.
 */
package com.beltebex.halo.util;

class CallbackRunnable implements Runnable {
	CallbackRunnable(Callback callback) {
		this.callback = callback;
	}

	public void run() {
		if (callback != null)
			callback.onFinished();
	}

	private final Callback callback;
}
