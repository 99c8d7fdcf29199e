/*
 * Ignores the value it receives and only calls notifyDataSetChanged on the HomeAdapter behind the
 * box listener, so the rows rebind.
 */
package com.beltebex.halo.adapter.home;

import com.beltebex.halo.views.callback.ValueListener;

class SuggestionRefreshCallback implements ValueListener {
	final SuggestionBoxClickListener owner;
	SuggestionRefreshCallback(SuggestionBoxClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onValue(Object value) {
		owner.owner.notifyDataSetChanged();
	}
}
