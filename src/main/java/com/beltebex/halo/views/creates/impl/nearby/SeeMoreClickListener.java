package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

/**
 * Opens the full search screen for the card's keyword from the fragment's activity, and that
 * screen then shows the stored results.
 */
class SeeMoreClickListener
		implements View.OnClickListener {
	
	final NearbyFragment fragment;
	
	SeeMoreClickListener(NearbyFragment parent) {
		this.fragment = parent;
	}
	
	@Override
	public void onClick(View v) {
		SearchNearbyFragment.launchSearch(
				fragment.keyword, fragment.activity);
	}
}
