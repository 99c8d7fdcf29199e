/*
 * Passes the POI held by a clicked row's view holder to the search view, which saves it and
 * closes.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.adapter.route.PoiViewHolder;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final PlaceSearchView owner;
	
	SearchItemClickListener(final PlaceSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Expects the adapter to set a PoiViewHolder as each row view's tag.
		PoiViewHolder holder = (PoiViewHolder) view.getTag();
        owner.onPlaceSelected(holder.poi);
	}
}
