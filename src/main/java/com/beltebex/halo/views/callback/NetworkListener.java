package com.beltebex.halo.views.callback;

/**
 * 手机网络回调.
 * 
 *
 */
public interface NetworkListener {

	/**
	 * On offline.<br>
	 * 
	 */
	void onOffline();

	/**
	 * 
	 * On online.<br>
	 * 
	 */
	void onOnline();


}
