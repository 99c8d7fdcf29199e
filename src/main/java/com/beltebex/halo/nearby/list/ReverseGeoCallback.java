/*
 * Handles a reverse-geocode reply started by loadStreetAddress. It frees the lookup slot, shows
 * the street only if the view is still tagged with this key, and caches the first result for that
 * key.
 */
package com.beltebex.halo.nearby.list;

import android.widget.TextView;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.util.ReverseGeoCodeCallback;

class ReverseGeoCallback implements ReverseGeoCodeCallback {

	final PoiListAdapter adapter;
	private final TextView addressView;
	private final String cacheKey;
	ReverseGeoCallback(PoiListAdapter adapter,final TextView addressView, String cacheKey)
	{
		this.adapter = adapter;
		this.addressView = addressView;
		this.cacheKey = cacheKey;
	}
	@Override
	public void onResult(ReverseGeoCodeResult result) {
		// Released before anything else, so a null result still frees its slot.
		adapter.pendingCount--;
		if (result != null) {
			ReverseGeoCodeResult.AddressComponent ac = result.getAddressDetail();
			// A recycled view now tagged with another key is left alone.
			if (ac != null && cacheKey.equals(addressView.getTag())) {
				addressView.setText(ac.street);
			}

			// The first cached result for a key is kept, and later ones are dropped.
			if (!GeoCache.reverseGeoCache.containsKey(cacheKey)) {
				GeoCache.reverseGeoCache.put(cacheKey, result);
			}
		}
	}
}
