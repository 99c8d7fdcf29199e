package com.beltebex.halo.views.callback;

import java.util.Map;

/**
 * The listener interface for receiving indexedMap events. <br>
 * When the indexedMap event occurs, that object's appropriate method is invoked. <br>
 * 
 *
 */
public interface IndexedMapListener {

	/**
	 * On indexed map. <br>
	 * 
	 * @param index
	 *            the index <br>
	 * @param map
	 *            the map <br>
	 */
	void onIndexedMap(int index, Map<String, Object> map);
}
