/*
 * Click listener whose onClick does nothing; NearbyListAdapter sets it on each row's navigation
 * icon.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final NearbyListAdapter adapter;
	EmptyClickListener(NearbyListAdapter adapter)
	{
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		// does nothing
	}

}
