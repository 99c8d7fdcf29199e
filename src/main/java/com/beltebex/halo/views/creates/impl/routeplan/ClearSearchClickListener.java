/*
 * Empties the search field and hides the clear button when clicked, for the place search view that
 * owns it.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	
	final PlaceSearchView owner;
	
	ClearSearchClickListener(final PlaceSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.inputText.setText(null);
		owner.clearButton.setVisibility(View.GONE);
	}
}
