/*
 * Tracks one image load for one pager page. It shows the page's progress bar while loading and
 * hides it on success or failure. On a failed load it records the URL in the adapter's failedUrls,
 * so later page instantiations go straight to the thumbnail. If the failed URL was not already the
 * thumbnail, it retries with thumburl2 through the adapter.
 */
package com.beltebex.halo.activities.pic;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.beltebex.halo.R;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;

class PicImageLoadListener extends SimpleImageLoadingListener {

	private final ProgressBar progressBar;
	private final ImageView imageView;
	private final String url;
	private final PicUrlVo picVo;
	/**
	 * The adapter is needed both for its failedUrls list and to start the fallback load through
	 * loadImage.
	 */
	final PicPagerAdapter adapter;

	PicImageLoadListener(PicPagerAdapter adapter, ProgressBar progressBar, ImageView imageView, String url,
			PicUrlVo picVo) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.imageView = imageView;
		this.url = url;
		this.picVo = picVo;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		imageView.setBackgroundResource(R.drawable.ic_empty);
		progressBar.setVisibility(View.GONE);
		// The contains check keeps failedUrls free of duplicates when the same page fails again
		// after being rebuilt.
		if(!this.adapter.failedUrls.contains(url)){
			this.adapter.failedUrls.add(url);
		}
		String thumbUrl = picVo.getThumburl2();
		// Without this check, a failing thumbnail would retry itself forever. For example, if the
		// objurl fails, the thumbnail is loaded once; if that thumbnail load then fails, url
		// equals thumbUrl and the chain stops.
		if(!thumbUrl.equals(url)){
			this.adapter.loadImage(thumbUrl, imageView, picVo, progressBar);
		}
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

}
