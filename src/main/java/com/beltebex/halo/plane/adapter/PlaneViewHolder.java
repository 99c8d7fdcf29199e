package com.beltebex.halo.plane.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.model.plane.result.PlaneResultItem;

/**
 * Child views of one flight row, looked up once and kept as the row's tag; item holds the flight
 * currently bound to it. cabinLayout is the area a tap on the row expands or collapses.
 */
public final class PlaneViewHolder {
	public ImageView logoView;
	public TextView nameView;
	public TextView startTimeView;
	public TextView startStationView;
	public TextView endTimeView;
	public TextView endStationView;
	public TextView priceView;
	public TextView discountView;
	public ImageView arrowView;
	public LinearLayout cabinLayout;
	public PlaneResultItem item;
	final PlaneResultAdapter adapter;

	public PlaneViewHolder(PlaneResultAdapter adapter) {
		this.adapter = adapter;
	}
}
