/*
 * Shares a business by first loading its small photo through the adapter's image loader; the share
 * itself happens asynchronously in ShareImageLoadingListener once the bitmap is ready.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.model.nearby.DianpingBusinessVo;

class ShareClickListener implements View.OnClickListener {

	final NearbyAdapter adapter;
	private final DianpingBusinessVo business;
	private final String businessUrl;

	ShareClickListener(NearbyAdapter adapter, DianpingBusinessVo business, String businessUrl) {
		this.adapter = adapter;
		this.business = business;
		this.businessUrl = businessUrl;
	}

	@Override
	public void onClick(View arg0) {
		adapter.imageLoader.loadImage(business.getS_photo_url(), new ShareImageLoadingListener(this, business, businessUrl));
	}
}
