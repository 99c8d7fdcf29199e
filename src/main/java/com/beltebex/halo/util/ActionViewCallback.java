/*
 * Turns a click on an item in a result view into a SemanticDispatcher.sendViewResult call that
 * carries the stored ResultListener and action name. Cancelling does nothing.
 */
package com.beltebex.halo.util;

import android.view.View;

import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;

class ActionViewCallback implements ItemListener {
	private final ResultListener callback;
	private final String actionName;
	final SemanticActionHandler owner;

	ActionViewCallback(SemanticActionHandler owner,
			ResultListener callback, String actionName) {
		super();
		this.owner = owner;
		this.callback = callback;
		this.actionName = actionName;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onItemClick(View v, String name, Object object) {
		// Only the clicked view is forwarded; the item name and object are dropped.
		SemanticDispatcher.sendViewResult(callback, v, actionName);
	}
}
