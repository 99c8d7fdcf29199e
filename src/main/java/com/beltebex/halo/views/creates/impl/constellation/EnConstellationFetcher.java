package com.beltebex.halo.views.creates.impl.constellation;

import android.annotation.SuppressLint;
import android.os.Handler;

/**
 * The Class EnConstellationFetcher.<br>
 * 
 */
public class EnConstellationFetcher {

	/** The handler. <br>
	 */
	Handler handler = new Handler();

	/** The url. */
	String url;

	/** The sign. */
	String sign;

	/** The callback. */
	EnConstellationCallback callback;

	/**
	 * Instantiates a new constellation fetcher.<br>
	 * 
	 * @param sign
	 *            the sign <br>
	 * @param callback
	 *            the callback <br>
	 */
	public EnConstellationFetcher(String sign, EnConstellationCallback callback) {
		this.sign = sign;
		this.callback = callback;
	}

	/**
	 * Builds the url.<br>
	 */
	@SuppressLint("SimpleDateFormat")
	private void buildUrl() {
		// The sign goes as a POST parameter, not in the URL; see EnConstellationFetchTask.
		url = "https://sender.blockspring.com/api_v2/blocks/YOUR_BLOCK_ID?api_key=YOUR_API_KEY";
	}

	/**
	 * Start a query for the constellation.<br>
	 */
	public void start() {
		fetch();
	}

	/**
	 * Fetch.<br>
	 */
	public void fetch() {
		buildUrl();
		// Network work runs on a new thread; the handler is bound to the constructing thread's
		// Looper.
		new Thread(new EnConstellationFetchTask(this)).start();

	}
	
}
