/*
 * Prints each value, stores its string form in the SuggestionTag's text field and then notifies
 * the listener if one was given. A null value throws before any of this.
 */
package com.beltebex.halo.util;

import com.beltebex.halo.adapter.home.SuggestionTag;
import com.beltebex.halo.views.callback.ValueListener;

class ResultForwarder implements ValueListener {
	ResultForwarder(SuggestionTag tag, ValueListener listener) {
		request = tag;
		this.listener = listener;
	}

	public void onValue(Object obj) {
		System.out.println(obj.toString());
		request.text = obj.toString();
		if (listener != null)
			listener.onValue(obj);
	}

	private final SuggestionTag request;
	private final ValueListener listener;
}
