package com.beltebex.halo.ui.sports;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.beltebex.halo.util.HaloUtils;

/**
 * Shows a loaded event thumbnail as a square crop set as the ImageView's background rather than as
 * its image.
 */
class ThumbnailLoadListener extends SimpleImageLoadingListener {
	
	final SportsEventAdapter adapter;

	ThumbnailLoadListener(SportsEventAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageView imageView = ((ImageView) view);
		// Clearing the image bitmap first keeps a placeholder or an earlier image from drawing
		// over the new background.
		imageView.setImageBitmap(null);
		// The side of the square is 100 dp converted to pixels for the adapter's activity, and
		// cropBitmap fits the loaded bitmap to that size.
		int width = HaloUtils.dpToPx(adapter.activity, 100);
		int height = width ;
		Bitmap bitmap = HaloUtils.cropBitmap(loadedImage, width, height);
		Drawable drawable = new BitmapDrawable(bitmap);
		imageView.setBackgroundDrawable(drawable);
	}
}
