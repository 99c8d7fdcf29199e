package com.beltebex.halo.views.callback;

/**
 * String 接口. <br>
 * 
 *
 */
public interface StringListener {

	/**
	 * On success.<br>
	 * 
	 * @param result
	 *            成功标记String <br>
	 */
	void onSuccess(String result);

	/**
	 * On failure.<br>
	 * 
	 * @param result
	 *            失败标记String <br>
	 */
	void onFailure(String result);
}
