/*
 * Finishes a share once the photo has loaded: the bitmap is saved to a temporary file whose path
 * goes with the name, URL and address to HaloUtils.shareViaSdk. Only completion is handled, so a
 * failed load shares nothing.
 */
package com.beltebex.halo.nearby.list;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.util.HaloUtils;

class ShareImageLoadingListener extends SimpleImageLoadingListener {

	final ShareClickListener parent;
	private final DianpingBusinessVo business;
	private final String businessUrl;

	ShareImageLoadingListener(ShareClickListener parent, DianpingBusinessVo business, String businessUrl) {
		super();
		this.parent = parent;
		this.business = business;
		this.businessUrl = businessUrl;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		String imagePath = null;
		// If saving throws, the path stays null and sharing goes ahead without an image.
		try {
			imagePath = HaloUtils.saveTempBitmap(loadedImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HaloUtils.shareViaSdk(business.getName(), businessUrl, business.getAddress(), imagePath, parent.adapter.activity);
	}
}
