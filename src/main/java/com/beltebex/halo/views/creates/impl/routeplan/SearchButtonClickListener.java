/*
 * Starts a keyword search on the owning place search view when clicked; voice input also triggers
 * it through performClick.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
	
	final PlaceSearchView owner;
	
	SearchButtonClickListener(final PlaceSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.search();
	}
}
