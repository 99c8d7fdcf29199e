/*
 * Fills a list with sports events, one row per EventRtnVo. Rows are recycled: a new row is
 * inflated, gets its hint texts applied and its views cached in a SportsViewHolder stored as the
 * view tag, while a reused row just takes the holder back from its tag. Each bind then writes the
 * event's image, description and title and attaches a fresh click listener that opens the event's
 * URL in the web view screen.
 */
package com.beltebex.halo.ui.sports;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.model.sports.EventRtnVo;
import com.beltebex.halo.model.sports.Image;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

/**
 * Sports event list adapter.
 * 
 */
public class SportsEventAdapter extends BaseAdapter {
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private List<EventRtnVo> events;
	private LayoutInflater inflater;

	Activity activity;

	public SportsEventAdapter(Activity activity, List<EventRtnVo> events) {
		this.activity = activity;
		this.events = events;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows, so no rows are requested.
		return events == null ? 0 : events.size();
	}

	@Override
	public Object getItem(int i) {
		return events.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup group) {
		final EventRtnVo event = events.get(i);
		SportsViewHolder sportsViewHolder;

		if (convertView == null) {
			sportsViewHolder = new SportsViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_en_sports_sub_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_en_sports_sub_item);

			sportsViewHolder.image = (ImageView) convertView.findViewById(R.id.img);
			sportsViewHolder.description = (TextView) convertView.findViewById(R.id.txt_des);
			sportsViewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
			sportsViewHolder.titleView = (TextView) convertView.findViewById(R.id.txt_bottom);
			
			convertView.setTag(sportsViewHolder);
		} else {
			sportsViewHolder = (SportsViewHolder) convertView.getTag();
		}
		final View sportsSubView = convertView;
		sportsViewHolder.event = event;
		final String title = event.getTitle();
		final String eventUrl = event.getUrl();
		Image theImage = event.getImage();
		// With an image, the medium size is loaded asynchronously and ThumbnailLoadListener sets
		// the cropped result; without one, the background a previous event left on a recycled row
		// is cleared and the empty placeholder is shown.
		if (theImage != null) {
			imageLoader.displayImage(theImage.getMedium().getUrl(), sportsViewHolder.image, HaloUtils.defaultImageOptions(),
			        new ThumbnailLoadListener(this));

		} else {
			sportsViewHolder.image.setBackgroundDrawable(null);
			sportsViewHolder.image.setImageResource(R.drawable.ic_empty);
		}
		String desc = event.getDescription();
		// A missing description becomes an empty string before it is parsed as HTML.
		desc = desc == null ? "" : desc;
		sportsViewHolder.description.setText(Html.fromHtml(desc));

		sportsViewHolder.titleView.setText(title);

		sportsSubView.setOnClickListener(new SportsItemClickListener(this, eventUrl, title));
		return convertView;
	}

}
