package com.beltebex.halo.views.callback;

import android.view.View;

/**
 * The listener interface for receiving item events. <br>
 * When the item event occurs, that object's appropriate method is invoked.
 */
public interface ItemListener {

	/**
	 * On item click.
	 * 
	 * @param itemView
	 *            the item view
	 * @param alias
	 *            the alias
	 * @param vo
	 *            the vo
	 */
	public void onItemClick(View itemView, String alias, Object vo);

	/**
	 * Carries no view, alias or value, unlike onItemClick, so implementations keep any state
	 * themselves.
	 */
	public void onCancel();

}
