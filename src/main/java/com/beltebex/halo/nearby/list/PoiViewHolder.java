/*
 * Caches one row's views so recycled rows skip findViewById. poi is the place currently bound;
 * detail callbacks and retry runnables compare its uid to check the row still shows the place they
 * started for.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

public final class PoiViewHolder {
	public ImageView poiImage;
	public TextView titleView;
	public ImageView groupIcon;
	public ImageView couponIcon;
	public ImageView scoreStar;
	public TextView perCapitaView;
	public ImageView poiNumIcon;
	public TextView addressView;
	public TextView distanceView;
	public TextView typeView;
	
	public ImageView callIcon;
	public ImageView naviIcon;
	public View shareIconLayout;
	
	public View callLayout;
	public View naviLayout;
	public View shareLayout;
	
	public TextView callText;
	public PoiInfo poi;
	final PoiListAdapter adapter;
	
	public PoiViewHolder(PoiListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
