package com.beltebex.halo.views.callback;

/**
 * The Interface StateListener <br>
 * 
 *
 */
public interface StateListener {

	/**
	 * On success.<br>
	 */
	void onSuccess();

	/**
	 * On error. <br>
	 */
	void onError();
}
