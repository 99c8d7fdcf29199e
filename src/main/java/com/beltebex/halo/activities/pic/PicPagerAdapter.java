/*
 * Feeds the gallery ViewPager with one inflated image layout per PicUrlVo. Each page starts a load
 * through the activity's ImageLoader and display options, and a new PicImageLoadListener is
 * attached to each load. Each page first tries the full-size objurl. The listener adds a failed
 * objurl to failedUrls, and from then on any page built for that picture uses thumburl2 directly.
 * Pages are added at index 0 of the pager and removed by view identity, and no state is saved or
 * restored.
 */
package com.beltebex.halo.activities.pic;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.beltebex.halo.R;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;

import java.util.LinkedList;
import java.util.List;

class PicPagerAdapter extends PagerAdapter {

	/** url列表 */
	private List<PicUrlVo> pictures;
	private LayoutInflater inflater;
	/** 保留使用thumburl加载的url(缩略图) */
	List<String> failedUrls = new LinkedList<String>();
	final ImagePagerActivity activity;

	public PicPagerAdapter(ImagePagerActivity activity, List<PicUrlVo> pictures) {
		this.activity = activity;
		this.pictures = pictures;
		this.inflater = activity.getLayoutInflater();
	}
	
	/**	用objurl且其加载失败时,用thumburl加载 */
	final void loadImage(String url,ImageView imageView,PicUrlVo picUrlVo,ProgressBar progressBar){
		// Each call gets its own listener bound to the exact URL being tried; the listener
		// compares against that URL to decide whether a thumbnail retry is still possible.
		activity.imageLoader.displayImage(url, imageView, activity.displayOptions, new PicImageLoadListener(this, progressBar, imageView,
				url, picUrlVo));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null list from the Gson parse gives zero pages instead of an exception.
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		PicUrlVo picUrlVo = pictures.get(position);
		View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
		final String url = picUrlVo.getObjurl();
		String imageUrl;
		// For example, if a picture's objurl failed earlier and the page is rebuilt after swiping
		// away and back, the thumbnail is loaded straight away and the full URL is not requested
		// again.
		if (failedUrls.contains(url)) {
			imageUrl = picUrlVo.getThumburl2();
		} else {
			imageUrl = url;
		}
		this.loadImage(imageUrl, imageView, picUrlVo, progressBar);
		((ViewPager) view).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key returned by instantiateItem is the layout view itself, so identity of the
		// view is enough to match them.
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state across configuration changes;
		// ImagePagerActivity saves the position itself.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
