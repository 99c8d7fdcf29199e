/*
 * Row-click listener for a NearbyCard list; its onItemClick does nothing, so tapping a row has no
 * effect.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;
import android.widget.AdapterView;

class ItemClickNoOpListener implements AdapterView.OnItemClickListener {
	final NearbyCard creator;
	ItemClickNoOpListener(NearbyCard creator){
		this.creator = creator;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
