/*
 * Holds the views of one nearby-business row, looked up once when the row is inflated, plus the
 * business last bound to it; NearbyAdapter stores it as the row tag and NavigateClickListener
 * reads business at click time.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.nearby.DianpingBusinessVo;

public final class ViewHolder {
	public DianpingBusinessVo business;
	public ImageView poiImage;
	public TextView titleText;
	public ImageView groupIcon;
	public ImageView couponIcon;
	public ImageView scoreStar;
	public TextView perCapitaText;
	public ImageView poiNumIcon;
	public TextView addressText;
	public TextView distanceText;
	public TextView typeText;
	public ImageView callIcon;
	public ImageView naviIcon;
	public View shareLayout;
	public View callLayout;
	public View naviLayout;
	public View shareLayoutCopy;
	public TextView callText;
	final NearbyAdapter owner;

	public ViewHolder(NearbyAdapter nearbyAdapter) {
		owner = nearbyAdapter;
	}
}
