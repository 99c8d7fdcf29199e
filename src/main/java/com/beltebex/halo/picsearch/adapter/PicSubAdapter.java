/*
 * Backs a list of image rows, one per URL string. getView inflates or recycles a row, keeps its
 * image view and loading bar in a PicViewHolder stored as the view tag, then asks the shared
 * ImageLoader to load the URL into that image view. Each request gets a new PicLoadingListener,
 * which copies the holder field when it is built, so the bar it shows and hides belongs to the row
 * just bound.
 */
package com.beltebex.halo.picsearch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.beltebex.halo.R;
import com.beltebex.halo.a.cards.FadeInImageListener;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.ArrayList;
import java.util.List;

public class PicSubAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor argument; getCount and getUrl read it without a null check, so a
	 * non-null list must be passed in.
	 */
	private List<String> urls = new ArrayList<String>();
	private Activity activity;
	
	private ImageLoadingListener loadingListener = new FadeInImageListener();
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Holds the row most recently set up in getView. Each PicLoadingListener keeps the one set
	 * when it is made.
	 */
	PicViewHolder holder = null;
	
	public PicSubAdapter(Activity activity, List<String> urls){
		this.activity = activity;
		this.urls = urls;
	}
	
	public String getUrl(int position){
		return urls.get(position);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The image request is issued for every row, inflated or recycled. A recycled view keeps the
	 * holder stored in its tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String url = getUrl(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_item_pic_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_pic_sub_item);
			// The field is set before the listener is built below, because that listener captures
			// whatever holder the field holds at construction.
			holder = new PicViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_pic);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.loading_bar);
	
			convertView.setTag(holder);
		} else {
			// A recycled row gets its own holder back, so the listener built next sees this row's
			// views rather than the last inflated one.
			holder = (PicViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(url,
				holder.image, HaloUtils.defaultImageOptions(), new PicLoadingListener(this));
		return convertView;
	}
}
