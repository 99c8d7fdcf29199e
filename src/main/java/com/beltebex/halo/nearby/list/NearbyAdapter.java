/*
 * Feeds a list view with nearby business rows built from DianpingBusinessVo items. getView
 * inflates list_item_nearby_sub_food_item for new rows, caches its views in a ViewHolder kept as
 * the row tag, and on every bind fills texts, icons and visibility and attaches fresh click
 * listeners, because recycled rows must act on their current business. The helpers turn a position
 * into a rank badge, a distance into a label, a rating into a star image and a phone number into
 * an enabled or greyed call button. Listeners reach back through the adapter for its activity and
 * image loader.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 附近商户列表适配器
 */
@SuppressLint("SimpleDateFormat")
public class NearbyAdapter extends BaseAdapter {

	private static int defaultLimit = 10;
	private LayoutInflater inflater;
	private List<DianpingBusinessVo> businesses;
	private boolean showRankBadge;
	Activity activity;
	ImageLoader imageLoader = ImageLoader.getInstance();
	private Handler handler = new Handler();

	/**
	 * showRankBadge decides whether rows show a numbered badge; the inflater is built once from
	 * the activity.
	 */
	public NearbyAdapter(Activity context, List<DianpingBusinessVo> businesses, boolean showRankBadge) {
		activity = context;
		this.businesses = businesses;
		this.showRankBadge = showRankBadge;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Maps positions 0 to 4 to the badges map_1 to map_5; any other position gives 0, which
	 * setBackgroundResource treats as removing the background, so rows from the sixth on show no
	 * badge image.
	 */
	private int getMapIconRes(int position) {
		int resId = 0;
		switch (position) {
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
		default:
			break;
		}
		return resId;
	}

	/**
	 * Distances up to 1000 show as whole metres, so 850.7 gives 850m and 1000 gives 1000m. Larger
	 * ones are truncated to tenths of a kilometre by integer division: 12345.6 becomes 12345, then
	 * 123, then 12.3km.
	 */
	private String formatDistance(double distance) {
		String distanceStr = null;
		if (distance <= 1000) {
			distanceStr = (int) distance + "m";
		} else {
			double f = ((int) distance / 100) / 10.0;
			distanceStr = f + "km";
		}
		return distanceStr;
	}

	/**
	 * The rating is doubled and truncated to pick one of eleven half-step images: 3.5 gives 7 and
	 * level_7, 4.7 gives 9 and level_9. Anything doubling past 10 uses level_10, while a negative
	 * result keeps level_0.
	 */
	private void setLevelIcon(double level, View ivLevel) {
		int resId = R.drawable.level_0;
		int iLevel = (int) (level * 2);
		switch (iLevel) {
		case 0:
			break;
		case 1:
			resId = R.drawable.level_1;
			break;
		case 2:
			resId = R.drawable.level_2;
			break;
		case 3:
			resId = R.drawable.level_3;
			break;
		case 4:
			resId = R.drawable.level_4;
			break;
		case 5:
			resId = R.drawable.level_5;
			break;
		case 6:
			resId = R.drawable.level_6;
			break;
		case 7:
			resId = R.drawable.level_7;
			break;
		case 8:
			resId = R.drawable.level_8;
			break;
		case 9:
			resId = R.drawable.level_9;
			break;
		case 10:
			resId = R.drawable.level_10;
			break;
		default:
			if (iLevel >= 0) {
				resId = R.drawable.level_10;
			}
			break;
		}
		ivLevel.setBackgroundResource(resId);
	}

	/**
	 * A null or empty number greys the icon and text and clears the click listener, so a recycled
	 * row does not keep dialling the previous business; otherwise a CallClickListener gets the
	 * number.
	 */
	private void bindCallButton(String call, View ivCallImg, TextView tvCallTxt, View callLayout) {
		if (!StringUtils.isEmpty(call)) {
			ivCallImg.setBackgroundResource(R.drawable.min_tel);
			tvCallTxt.setTextColor(Color.parseColor("#4466ff"));
			callLayout.setOnClickListener(new CallClickListener(this, call));
		} else {
			ivCallImg.setBackgroundResource(R.drawable.min_tel_grey);
			tvCallTxt.setTextColor(Color.parseColor("#CDC5BF"));
			callLayout.setOnClickListener(null);
		}
	}

	@Override
	public int getCount() {
		if (businesses == null) {
			return 0;
		} else {
			return businesses.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return businesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DianpingBusinessVo business = businesses.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_nearby_sub_food_item, null);
			ViewHintBinder.applyTextResources(convertView, R.layout.list_item_nearby_sub_food_item);
			holder.poiImage = (ImageView) convertView.findViewById(R.id.poi_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.poi_title);
			holder.groupIcon = (ImageView) convertView.findViewById(R.id.group);
			holder.couponIcon = (ImageView) convertView.findViewById(R.id.coupon);
			holder.scoreStar = (ImageView) convertView.findViewById(R.id.score_star);
			holder.perCapitaText = (TextView) convertView.findViewById(R.id.perCapita);
			holder.poiNumIcon = (ImageView) convertView.findViewById(R.id.poi_num);
			holder.addressText = (TextView) convertView.findViewById(R.id.poi_address);
			holder.distanceText = (TextView) convertView.findViewById(R.id.poi_distance);
			holder.typeText = (TextView) convertView.findViewById(R.id.poi_type);
			holder.callIcon = (ImageView) convertView.findViewById(R.id.call_img);
			holder.naviIcon = (ImageView) convertView.findViewById(R.id.navi_img);
			holder.shareLayout = convertView.findViewById(R.id.share_lay);
			holder.callLayout = convertView.findViewById(R.id.call_lay);
			holder.naviLayout = convertView.findViewById(R.id.navi_lay);
			holder.shareLayoutCopy = convertView.findViewById(R.id.share_lay);
			holder.callText = (TextView) convertView.findViewById(R.id.txt_call);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The holder records the bound business so NavigateClickListener can read its coordinates
		// when clicked.
		holder.business = business;
		holder.titleText.setText(business.getName());
		imageLoader.displayImage(business.getS_photo_url(), holder.poiImage, HaloUtils.defaultImageOptions());
		bindCallButton(business.getTelephone(), holder.callIcon, holder.callText, holder.callLayout);
		// With badges off the badge view is GONE, so it takes no space in the row.
		if (showRankBadge) {
			holder.poiNumIcon.setVisibility(View.VISIBLE);
			holder.poiNumIcon.setBackgroundResource(getMapIconRes(position));
		} else {
			holder.poiNumIcon.setVisibility(View.GONE);
		}
		final double distance = business.getDistance();
		holder.distanceText.setText(formatDistance(distance));
		// The distance is captured now for the route mode, while the coordinates come from the
		// holder at click time.
		holder.naviLayout.setOnClickListener(new NavigateClickListener(this, holder, distance));
		// Only the first region and first category are shown; a null or empty list sets null text.
		holder.addressText.setText(business.getRegions() != null && business.getRegions().size() > 0 ? business.getRegions().get(0) : null);
		if (business.getHas_deal() == 1) {
			holder.groupIcon.setVisibility(View.VISIBLE);
		} else {
			holder.groupIcon.setVisibility(View.GONE);
		}
		if (business.getHas_coupon() == 1) {
			holder.couponIcon.setVisibility(View.VISIBLE);
		} else {
			holder.couponIcon.setVisibility(View.GONE);
		}
		// A negative average price is shown as 0.
		int avgPrice = business.getAvg_price() < 0 ? 0 : business.getAvg_price();
		holder.perCapitaText.setText(String.valueOf(avgPrice));
		holder.typeText.setText(business.getCategories() != null && business.getCategories().size() > 0 ? business.getCategories().get(0) : null);
		setLevelIcon(business.getAvg_rating(), holder.scoreStar);
		// The business URL is opened on title, photo or badge clicks, and it is passed to sharing.
		String businessUrl = business.getBusiness_url();
		String name = business.getName();
		// One listener instance serves the title, photo and badge, all opening the same page.
		BusinessClickListener businessClickListener = new BusinessClickListener(this, businessUrl, name);
		holder.titleText.setOnClickListener(businessClickListener);
		holder.poiImage.setOnClickListener(businessClickListener);
		holder.poiNumIcon.setOnClickListener(businessClickListener);
		holder.shareLayout.setOnClickListener(new ShareClickListener(this, business, businessUrl));
		return convertView;
	}
}
