package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.data.PhoneDialer;

/**
 * Opens the dialer with the number captured when the row was bound.
 */
class PoiCallClickListener implements View.OnClickListener {
	final PoiListAdapter adapter;
	private final String phoneNum;

	PoiCallClickListener(PoiListAdapter adapter, String phoneNum) {
		this.adapter = adapter;
		this.phoneNum = phoneNum;
	}

	@Override
	public void onClick(View v) {
		PhoneDialer.dialNumber(adapter.activity, phoneNum);
	}
}
