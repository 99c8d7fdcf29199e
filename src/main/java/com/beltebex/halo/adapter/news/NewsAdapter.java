/*
 * Feeds a list view with news rows built from the caller's SearchNewsVO list. getView inflates
 * list_item_news_sub_item only for new rows, caches its views in a NewsViewHolder kept as the row
 * tag, then rebinds image, texts and visibility for each position. Rows with an image URL show the
 * image and the summary text and hide the time text; rows without one do the reverse.
 */
package com.beltebex.halo.adapter.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 新闻列表适配器
 */
public class NewsAdapter extends BaseAdapter {

	private Activity activity;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private List<SearchNewsVO> newsList = new ArrayList<SearchNewsVO>();
	NewsViewHolder holder = null;

	public NewsAdapter(Activity context, List<SearchNewsVO> newsList, boolean showRankBadge) {
		activity = context;
		// The caller's list reference is kept, so count and items follow whatever that list holds
		// when the list view asks.
		this.newsList = newsList;
	}

	public SearchNewsVO getNewsAt(int position) {
		return newsList.get(position);

	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return getNewsAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchNewsVO news = getNewsAt(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_news_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_news_sub_item);
			holder = new NewsViewHolder(this);
			holder.newsImage = (ImageView) convertView.findViewById(R.id.img_news);
			holder.titleText = (TextView) convertView.findViewById(R.id.txt_news_title);
			holder.activeTimeText = (TextView) convertView.findViewById(R.id.txt_active_time);
			holder.newsTimeText = (TextView) convertView.findViewById(R.id.txt_news_time);
		} else {
			// A recycled row already carries its holder as the tag, because every bind ends by
			// setting it.
			holder = (NewsViewHolder) convertView.getTag();
		}
		if (StringUtils.isNotEmpty(news.getImgUrl())) {
			HaloUtils.setVisibleIf(true, holder.newsImage);
			HaloUtils.setVisibleIf(true, holder.activeTimeText);
			HaloUtils.setVisibleIf(false, holder.newsTimeText);
		} else {
			HaloUtils.setVisibleIf(false, holder.newsImage);
			HaloUtils.setVisibleIf(false, holder.activeTimeText);
			HaloUtils.setVisibleIf(true, holder.newsTimeText);
		}
		imageLoader.displayImage(news.getImgUrl(), holder.newsImage, HaloUtils.defaultImageOptions());
		holder.activeTimeText.setText(news.getNewsSummary());
		holder.newsTimeText.setText(news.getPtime());
		// Titles longer than 13 chars are cut to their first 13 with no ellipsis; a 20-char title
		// shows chars 0 to 12.
		String title = news.getTitle().length() > 13 ? news.getTitle().substring(0, 13) : news.getTitle();
		holder.titleText.setText(title);
		holder.news = news;
		// Setting the tag after binding lets the next reuse of this row find its holder.
		convertView.setTag(holder);
		return convertView;
	}
}
