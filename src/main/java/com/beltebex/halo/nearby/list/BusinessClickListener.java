/*
 * Opens a business page in a web view from the adapter's activity, using the URL and name captured
 * when the row was bound, so each click shows that row's business.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class BusinessClickListener implements View.OnClickListener {

	final NearbyAdapter adapter;
	private final String businessUrl;
	private final String businessName;

	BusinessClickListener(NearbyAdapter adapter, String businessUrl, String businessName) {
		this.adapter = adapter;
		this.businessUrl = businessUrl;
		this.businessName = businessName;
	}

	@Override
	public void onClick(View arg0) {
		HaloUtils.openWebView(adapter.activity, businessUrl, businessName);
	}
}
