/*
 * Shows Baidu PoiInfo rows. getView binds the name, phone, rank, distance and navigation at once,
 * then fills the street address and the detail fields (group-buy, price, type, phone, rating)
 * either from GeoCache or through MapSearchHelper. Both kinds of lookup share one pendingCount
 * throttle capped by maxConcurrent; a lookup over the cap is retried 50 ms later through handler.
 * Each callback decrements the count and writes only into a row still bound to the same coordinate
 * key or uid, because rows are recycled. For that check to work, holder.poi and the address view's
 * tag must be set before a lookup starts.
 */
package com.beltebex.halo.nearby.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.util.MapSearchHelper;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("SimpleDateFormat")
public class PoiListAdapter extends BaseAdapter {

   
	private LayoutInflater inflater;
	/**
	 * A null list counts as empty in getCount.
	 */
	private List<PoiInfo> pois;
	private boolean showRank;
	Activity activity;
	
	public PoiListAdapter(Activity activity, List<PoiInfo> pois, boolean showRank) {
		this.activity=activity;
		this.pois = pois;
		this.showRank = showRank;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Positions 0 to 4 get numbered markers; any other position returns 0, which clears the
	 * background.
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
	 * Up to 1000 gives whole metres, e.g. 1000.0 gives "1000m". Larger values are truncated to
	 * tenths of a km, e.g. 1999.9 gives 1999, then 19, then 1.9, so "1.9km".
	 */
	private String formatDistance(double distance) {
		String realDistance;
		if (distance <= 1000)
			realDistance = (int) distance + "m";
		else
			realDistance = (int) distance / 100 / 10.0 + "km";
		return realDistance;
	}
	
	/**
	 * Null stays null, and a tag without ";" is returned unchanged.
	 */
	private String stripTypePrefix(String tag) {
		//美食;蛋糕甜点 -> 蛋糕甜点
		String type = tag;
		if (tag == null) {
			return null;
		}

		int index = tag.lastIndexOf(";");
		if (index > -1) {
			type = tag.substring(index + 1);
		}
		return type;
	}

	/**
	 * Writes the street for the given coordinates into the view, either from reverseGeoCache or
	 * through a throttled reverse geocode.
	 */
	final void loadStreetAddress(double lat, double lng, final TextView view) {
		// Cleared first so a recycled row doesn't show the previous place's street while it waits.
		view.setText(null);
		String key = GeoCache.coordKey(lat, lng);
		// ReverseGeoCallback and RetryAddressRunnable compare this tag to tell whether the view
		// still wants this address.
		view.setTag(key);
		if (GeoCache.reverseGeoCache.containsKey(key)) {
			ReverseGeoCodeResult.AddressComponent addressDetail = GeoCache.reverseGeoCache.get(key).getAddressDetail();
			if (addressDetail != null) {
				view.setText(addressDetail.street);
			}
		} else {
			// The slot taken here is released in ReverseGeoCallback.onResult.
			if (pendingCount < maxConcurrent) {
				pendingCount++;
				MapSearchHelper.reverseGeocode(lat, lng, new ReverseGeoCallback(this,view, key));
			} else {
				// At the cap the request is retried after 50 ms, and the retry may post itself
				// again if the cap is still reached.
				handler.postDelayed(new RetryAddressRunnable(this,lat, lng, view), 50);
			}
		}
	}

	/**
	 * Doubles and truncates, e.g. 4.5 gives 9 and level_9. Values out of range clamp to level_0 or
	 * level_10.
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
	 * Called from loadDetail on a cache hit and from PoiDetailLoadCallback when a result arrives.
	 * The group icon shows only for a positive groupon count, and the price is truncated, e.g.
	 * 35.8 gives "35".
	 */
	void bindDetail(PoiDetailResult detail, PoiViewHolder holder) {
		int grous = detail.getGrouponNum();
		if (grous > 0) {
			holder.groupIcon.setVisibility(View.VISIBLE);
		} else {
			holder.groupIcon.setVisibility(View.GONE);
		}
		holder.couponIcon.setVisibility(View.INVISIBLE);

		double per = detail.getPrice();
		holder.perCapitaView.setText(String.valueOf((int) per));
		holder.typeView.setText(stripTypePrefix(detail.getTag()));
		// The phone number from the detail replaces the one bound from PoiInfo in getView.
		bindCallButton(detail.getTelephone(), holder.callIcon, holder.callText, 
				holder.callLayout);	
		setRatingLevel(detail.getOverallRating(), holder.scoreStar);
		String detailUrl = detail.getDetailUrl();
	}

	/**
	 * A non-empty number makes the button blue and dials through PoiCallClickListener. Otherwise
	 * the button is grey and its listener is cleared, so a recycled row can't dial an old number.
	 */
	private void bindCallButton(String phoneNum, View callIcon, TextView callText, 
			View callLayout) {
		if(!StringUtils.isEmpty(phoneNum)) {
			callIcon.setBackgroundResource(R.drawable.min_tel);
			callText.setTextColor(Color.parseColor("#4466ff"));
			callLayout.setOnClickListener(new PoiCallClickListener(this, phoneNum));
		} else {
			callIcon.setBackgroundResource(R.drawable.min_tel_grey);
			callText.setTextColor(Color.parseColor("#CDC5BF"));
			callLayout.setOnClickListener(null);
		}
	}

	/**
	 * On a cache hit the detail is bound at once. Otherwise the detail views are blanked and a
	 * throttled search is started.
	 */
	void loadDetail(String uid, PoiViewHolder holder) {
		if (GeoCache.poiCache.containsKey(uid)) {
			bindDetail(GeoCache.poiCache.get(uid), holder);
		} else {
			// The reset keeps the previous place's detail values off a recycled row until the new
			// result arrives.
			holder.groupIcon.setVisibility(View.GONE);
			holder.couponIcon.setVisibility(View.INVISIBLE);
			holder.perCapitaView.setText(null);
			holder.typeView.setText(null);
			holder.scoreStar.setBackgroundResource(R.drawable.level_0);
			// Shares the pendingCount cap with address lookups; PoiDetailLoadCallback releases the
			// slot.
			if (pendingCount < maxConcurrent) {
				pendingCount++;
				MapSearchHelper.searchPoiDetail(uid, new PoiDetailLoadCallback(this,
						uid, holder));
			} else {
				handler.postDelayed(new RetryDetailRunnable(this, uid, holder), 50);
			}
		}
	}

	@Override
	public int getCount() {
		return pois == null ? 0 : pois.size();
	}

	@Override
	public Object getItem(int position) {
		return pois.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoiInfo poi = pois.get(position);
		PoiViewHolder holder;
		// Views are looked up only on inflation, and the holder lives in the view's tag for reuse.
		if (convertView == null) {
			holder = new PoiViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_nearby_sub_food_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_nearby_sub_food_item);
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
			holder.shareIconLayout = convertView
					.findViewById(R.id.share_lay);
			holder.callLayout = convertView
					.findViewById(R.id.call_lay);
			holder.naviLayout = convertView
					.findViewById(R.id.navi_lay);
			holder.shareLayout = convertView
					.findViewById(R.id.share_lay);
			holder.callText = (TextView) convertView
					.findViewById(R.id.txt_call);
			convertView.setTag(holder);
		} else {
			holder = (PoiViewHolder) convertView.getTag();
		}
		// Set before the lookups start, because their callbacks compare this poi's uid to decide
		// whether to bind.
		holder.poi = poi;
		holder.titleView.setText(poi.name);
		
		bindCallButton(poi.phoneNum, holder.callIcon, holder.callText, holder.callLayout);
		if (showRank) {
			holder.poiNumIcon.setVisibility(View.VISIBLE);
			holder.poiNumIcon.setBackgroundResource(getRankIcon(position));
		} else {
			holder.poiNumIcon.setVisibility(View.GONE);
		}
		
		// Measured from the current position in AppState; formatDistance reads the result as
		// metres.
		double distance = DistanceUtil
				.getDistance(new LatLng(AppState.lat, AppState.lng), poi.location);
		holder.distanceView.setText(formatDistance(distance));
		
		// The distance goes to the listener so it can choose a route mode.
		holder.naviLayout.setOnClickListener(new NaviClickListener(this, holder, distance));

		loadStreetAddress(poi.location.latitude, poi.location.longitude,
				holder.addressView);

		loadDetail(poi.uid, holder);

		return convertView;
	}

	/**
	 * Handler() binds to the looper of the thread that creates the adapter, and delayed retries
	 * run there.
	 */
	private Handler handler = new Handler();
	// lookups in flight; further ones are retried later once maxConcurrent is reached
	int pendingCount;
	/**
	 * Static, so every adapter instance uses the same cap of 10, while each instance keeps its own
	 * pendingCount.
	 */
	private static int maxConcurrent = 10;

}
