package com.beltebex.halo.views.creates.impl.routeplan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search box holds text and hides it when the box is empty.
 */
class SearchInputWatcher implements TextWatcher {

	final PlaceSearchView owner;

	SearchInputWatcher(final PlaceSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
