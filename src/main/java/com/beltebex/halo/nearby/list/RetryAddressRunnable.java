/*
 * Posted by loadStreetAddress when the lookup cap is reached. After the delay it asks again only
 * if the view's tag still holds the key for these coordinates.
 */
package com.beltebex.halo.nearby.list;

import android.widget.TextView;

import com.beltebex.halo.location.GeoCache;

class RetryAddressRunnable implements Runnable 
{
	final PoiListAdapter adapter;
	private final double lat;
	private final double lng;
	private final TextView addressView;
	
	RetryAddressRunnable(PoiListAdapter adapter,double lat, double lng,final TextView addressView)
	{
		this.adapter = adapter;
		this.lat = lat;
		this.lng = lng;
		this.addressView = addressView;
	}
	@Override
	public void run() {
		// a row recycled for another item since then no longer wants this address
		if (GeoCache.coordKey(lat, lng).equals(addressView.getTag())) {
			// Re-entering may start the lookup or post another retry if the cap is still reached.
			adapter.loadStreetAddress(lat, lng, addressView);
		}
	}
}
