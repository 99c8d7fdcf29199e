package com.beltebex.halo.views.callback;

/**
 * 回调接口. <br>
 * Object 返回值
 * 
 *
 */
public interface ObjectListener {

	/**
	 * On success.<br>
	 * 
	 * @param obj
	 *            the obj <br>
	 *            return success obj
	 */
	void onSuccess(Object obj);

	/**
	 * On failure.<br>
	 * 
	 * @param obj
	 *            the obj <br>
	 *            return fail obj
	 */
	void onFailure(Object obj);
}
