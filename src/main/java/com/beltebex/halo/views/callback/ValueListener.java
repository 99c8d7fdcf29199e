package com.beltebex.halo.views.callback;

/**
 * A listener interface.<br>
 *
 */
public interface ValueListener {

	/**
	 * On value.<br>
	 * 
	 * @param value
	 *            the value <br>
	 */
	void onValue(Object value);

}
