package com.beltebex.halo.picsearch.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

/**
 * Shows the loading bar while a load runs and hides it when the load ends. The bar is that of the
 * row set up when the listener was made, not taken from the view passed in.
 */
class PicLoadingListener extends SimpleImageLoadingListener {

	final PicSubAdapter adapter;
	private final PicViewHolder holder;
	
	PicLoadingListener(PicSubAdapter adapter) {
		this.adapter = adapter;
		this.holder = adapter.holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);

		HaloUtils.setVisibleIf(true, holder.progressBar);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);

		HaloUtils.setVisibleIf(false, holder.progressBar);
		
		holder.image.setBackgroundResource(R.drawable.ic_empty);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);

		HaloUtils.setVisibleIf(false, holder.progressBar);
		
		ImageView imageView = (ImageView) view;
		// Clears the source image so only the cropped bitmap, set as the background below, is
		// visible.
		imageView.setImageBitmap(null);
		// Crops to the view's width and height as measured when loading completes.
		loadedImage = HaloUtils.cropBitmap(loadedImage, imageView.getWidth(), imageView.getHeight());
		Drawable drawable = new BitmapDrawable(loadedImage);
		imageView.setBackgroundDrawable(drawable);
	}

}
