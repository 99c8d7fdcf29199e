package com.beltebex.halo.views.callback;

import com.beltebex.halo.model.common.BaseResultVO;

/**
 * The listener interface for receiving result events. <br>
 * When the result event occurs, that object's appropriate method is invoked. <br>
 * 
 *
 */
public interface ResultListener {

	/**
	 * On result. <br>
	 * 
	 * @param object
	 *            the object <br>
	 */
	void onResult(BaseResultVO object);

	/**
	 * Untyped counterpart of onResult; implementations must check the object's type themselves.
	 */
	void onRawResult(Object object);
}
