package com.beltebex.halo.views.callback;

/**
 * A listener interface.<br>
 *
 */
public interface IndexListener {

	/**
	 * On indexed.<br>
	 * 
	 * @param index
	 *            the index <br>
	 * @param obj
	 *            the obj <br>
	 */
	public void onIndexed(int index, Object obj);

}
