package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.data.PhoneDialer;

/**
 * Opens the dialer with the number captured when the row was bound.
 */
class NearbyCallClickListener implements View.OnClickListener {
	final NearbyListAdapter adapter;
	private final String phoneNum;

	NearbyCallClickListener(NearbyListAdapter adapter, String phoneNum) {
		this.adapter = adapter;
		this.phoneNum = phoneNum;
	}

	@Override
	public void onClick(View v) {
		PhoneDialer.dialNumber(adapter.activity, phoneNum);
	}
}
