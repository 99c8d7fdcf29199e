/*
 * Opens the place detail for the bound POI's uid, using the activity of the creator that owns the
 * binder.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.beltebex.halo.util.MapNavigator;

class PoiClickListener
		implements View.OnClickListener {
	
	private final PoiInfo poi;
	final PoiDetailBinder binder;
	
	PoiClickListener(PoiDetailBinder parent,
			PoiInfo poiInfo) {
		this.binder = parent;
		this.poi = poiInfo;
	}
	
	@Override
	public void onClick(View view) {
		MapNavigator.openPlaceDetailByUid(poi.uid,
				binder.owner.activity);
	}
}
