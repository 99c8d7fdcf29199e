package com.beltebex.halo.nearby.list;

import android.widget.TextView;

/**
 * Re-enters loadStreetAddress, which checks the cache and the limit again and may post another
 * retry.
 */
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
		adapter.loadStreetAddress(lat, lng, addressView);
	}
}
