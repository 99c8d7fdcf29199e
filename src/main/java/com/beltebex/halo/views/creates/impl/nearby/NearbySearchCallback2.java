/*
 * Receives the search result on the handler's thread, stores the full list in
 * NearbyFragment.results, shows it on the card and then notifies the fragment's ItemListener; the
 * status code is ignored.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

class NearbySearchCallback2
		implements IndexListener {
	
	final NearbyFragment fragment;
	
	NearbySearchCallback2(NearbyFragment parent) {
		this.fragment = parent;
	}
	
	@Override
	public void onIndexed(int code, Object data) {
		List results = NearbyFragment.results = (List) data;
		fragment.showResults(results);
		fragment.callback.onItemClick(
				fragment.rootView, "", null);
	}
}
