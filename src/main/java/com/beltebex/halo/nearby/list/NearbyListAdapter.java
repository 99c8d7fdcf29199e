/*
 * Fills a list of NearByDataEnVo rows synchronously from data already held by each item, with no
 * further lookups. getView inflates a row once, keeps its views in a NearbyViewHolder stored in
 * the view's tag, and rewrites the title, phone button, rank marker, distance, rating and address
 * on every bind. Clicking anywhere on a row opens the item's map URL through MapLinkClickListener,
 * which reaches back into the package-private activity. The per-capita, coupon and group views are
 * always hidden.
 */
package com.beltebex.halo.nearby.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("SimpleDateFormat")
public class NearbyListAdapter extends BaseAdapter {

   
	private LayoutInflater inflater;
	/**
	 * A null list counts as empty in getCount.
	 */
	private List<NearByDataEnVo> items;
	private boolean showRank;
	/**
	 * Package-private so the click listeners built here can use it as their context.
	 */
	Activity activity;
	public NearbyListAdapter(Activity activity, List<NearByDataEnVo> items,  boolean showRank) {
		this.activity=activity;
		this.items = items;
		this.showRank = showRank;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Maps positions 0 to 4 to the five numbered marker drawables. Any other position keeps 0, and
	 * setBackgroundResource(0) clears the background.
	 */
	private int getRankIcon(int index) {
		int resId = 0;
		switch (index) {
		case 0:
			resId = R.drawable.map_1;
			break;
		case 1:
			resId = R.drawable.map_2;
			break;
		case 2:
			resId = R.drawable.map_3;
			break;
		case 3:
			resId = R.drawable.map_4;
			break;
		case 4:
			resId = R.drawable.map_5;
			break;
		}
		return resId;
	}

	/**
	 * Appends the unit to the raw value without rounding, e.g. 1.25 gives "1.25km"; the value is
	 * taken as already being in kilometres.
	 */
	private String formatKm(double distance) {
		String realDistance =distance+"km";
		return realDistance;
	}

	/**
	 * Doubles the rating and truncates it to pick one of eleven half-step icons, e.g. 3.7 gives
	 * 7.4, then 7, then level_7. Results above 10 clamp to level_10, and results below 0 clamp to
	 * level_0.
	 */
	private void setRatingLevel(double rating, View view) {
		int levelIcon;
		int level = (int) (rating * 2);
		switch (level) {
		case 0:
			levelIcon = R.drawable.level_0;
			break;
		case 1:
			levelIcon = R.drawable.level_1;
			break;
		case 2:
			levelIcon = R.drawable.level_2;
			break;
		case 3:
			levelIcon = R.drawable.level_3;
			break;
		case 4:
			levelIcon = R.drawable.level_4;
			break;
		case 5:
			levelIcon = R.drawable.level_5;
			break;
		case 6:
			levelIcon = R.drawable.level_6;
			break;
		case 7:
			levelIcon = R.drawable.level_7;
			break;
		case 8:
			levelIcon = R.drawable.level_8;
			break;
		case 9:
			levelIcon = R.drawable.level_9;
			break;
		case 10:
			levelIcon = R.drawable.level_10;
			break;
		default:
			if (level < 0) {
				levelIcon = R.drawable.level_0;
			} else {
				levelIcon = R.drawable.level_10;
			}
			break;
		}
		view.setBackgroundResource(levelIcon);
	}

	/**
	 * A non-empty number (StringUtils.isEmpty rejects both null and "") makes the button blue and
	 * dials through NearbyCallClickListener. Otherwise the button turns grey and its listener is
	 * cleared, so a recycled row can't dial the previous item's number.
	 */
	private void bindCallButton(String phoneNum, View callIcon, TextView callText, 
			View callLayout) {
		if(!StringUtils.isEmpty(phoneNum)) {
			callIcon.setBackgroundResource(R.drawable.min_tel);
			callText.setTextColor(Color.parseColor("#4466ff"));
			callLayout.setOnClickListener(new NearbyCallClickListener(this, phoneNum));
		} else {
			callIcon.setBackgroundResource(R.drawable.min_tel_grey);
			callText.setTextColor(Color.parseColor("#CDC5BF"));
			callLayout.setOnClickListener(null);
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearByDataEnVo nearbyData = items.get(position);
		NearbyViewHolder holder;
		// Only a freshly inflated row looks up its views. The holder stays in the view's tag and
		// is reused when the list recycles the row.
		if (convertView == null) {
			holder = new NearbyViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_en_nearby_sub_food_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_en_nearby_sub_food_item);
			holder.poiImage = (ImageView) convertView
					.findViewById(R.id.poi_img);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.poi_title);
			holder.groupIcon = (ImageView) convertView
					.findViewById(R.id.group);
			holder.couponIcon = (ImageView) convertView
					.findViewById(R.id.coupon);
			holder.scoreStar = (ImageView) convertView
					.findViewById(R.id.score_star);
			holder.perCapitaView = (TextView) convertView
					.findViewById(R.id.perCapita);
			holder.poiNumIcon = (ImageView) convertView
					.findViewById(R.id.poi_num);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.poi_address);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.poi_distance);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.poi_type);
			holder.callIcon = (ImageView) convertView
					.findViewById(R.id.call_img);
			holder.naviIcon = (ImageView) convertView
					.findViewById(R.id.navi_img);
			holder.shareIcon = (ImageView) convertView
					.findViewById(R.id.share_img);
			holder.callLayout = convertView
					.findViewById(R.id.call_lay);
			holder.naviLayout = convertView
					.findViewById(R.id.navi_lay);
			holder.shareLayout = convertView
					.findViewById(R.id.share_lay);
			holder.callText = (TextView) convertView
					.findViewById(R.id.txt_call);
			// The per-capita label is hidden once at inflation; its value is hidden again on every
			// bind below.
			convertView.findViewById(R.id.perCapita_title).setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (NearbyViewHolder) convertView.getTag();
		}
		// Every field below is written on each bind, because a recycled row still carries the
		// previous item's state.
		holder.vo = nearbyData;
		holder.titleView.setText(nearbyData.getTitle());
		
		bindCallButton(nearbyData.getPhone(), holder.callIcon, holder.callText, holder.callLayout);
		if (showRank) {
			holder.poiNumIcon.setVisibility(View.VISIBLE);
			// The rank follows the list position, not the item, so it changes if the list is
			// reordered.
			holder.poiNumIcon.setBackgroundResource(getRankIcon(position));
		} else {
			holder.poiNumIcon.setVisibility(View.GONE);
		}
		
		double distance = nearbyData.getDistance();
		holder.distanceView.setText(formatKm(distance));
		
		// A new listener on each bind replaces the one left from the row's previous item.
		holder.naviIcon.setOnClickListener(new EmptyClickListener(this));
		
		holder.couponIcon.setVisibility(View.INVISIBLE);
		
		setRatingLevel(nearbyData.getAverageRating(), holder.scoreStar);
		String mapUrl = nearbyData.getMapUrl();
		String title=  nearbyData.getTitle();
		holder.addressView.setText(nearbyData.getAddress());
		holder.perCapitaView.setVisibility(View.GONE);
		// The click target is the whole row, and it carries this item's URL and title.
		convertView.setOnClickListener(new MapLinkClickListener(this,mapUrl, title));

		holder.groupIcon.setVisibility(View.GONE);
		return convertView;
	}

	

}
