package com.beltebex.halo.views.creates.impl.b;

import android.content.Context;

import com.beltebex.halo.util.ConnectivityUtils;
import com.beltebex.halo.views.callback.NetworkListener;

/**
 * Presenter for viewing network status.<br>
 * 
 */
public class NetworkAwarePresenter {

	/** The context. */
	private Context context;

	/** The callback. */
	private NetworkListener callback;

	/**
	 * Instantiates a new NetworkAwarePresenter presenter.<br>
	 *
	 * @param context
	 *            the context <br>
	 * @param callback
	 *            the callback <br>
	 */
	public NetworkAwarePresenter(Context context, NetworkListener callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Dispatches the network state to the callback.<br>
	 */
	private void dispatchState() {
		// Connectivity is checked once per call and nothing here watches for later changes, so
		// call load again to refresh.
		if (ConnectivityUtils.isConnected(context)) {
			callback.onOnline();
		} else {
			callback.onOffline();
		}
	}

	/**
	 * Start.<br>
	 */
	public void start() {
		// start and load do the same thing: one synchronous dispatch to the callback.
		load();
	}

	/**
	 * Load.<br>
	 */
	public void load() {
		dispatchState();
	}



}
