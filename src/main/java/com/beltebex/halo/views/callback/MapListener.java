package com.beltebex.halo.views.callback;

import java.util.Map;

/**
 * The listener interface for receiving map events. <br>
 * When the map event occurs, that object's appropriate method is invoked. <br>
 * 
 *
 */
public interface MapListener {

	/**
	 * On result. <br>
	 * 
	 * @param resultCode
	 *            the result code <br>
	 * @param resultMap
	 *            the result map <br>
	 */
	public void onResult(int resultCode, Map<String, Object> resultMap);

}
