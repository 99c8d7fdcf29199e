package com.beltebex.halo.plane.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltebex.halo.model.plane.en.HaloNewFlightEnVo;

/**
 * Child views of one scheduled flight row, looked up once and kept as the row's tag; flight holds
 * the flight currently bound to it.
 */
public final class FlightViewHolder {
	public ImageView logoView;
	public TextView nameView;
	public TextView startTimeView;
	public TextView startStationView;
	public TextView endTimeView;
	public TextView endStationView;
	public TextView useTimeView;
	public TextView discountView;
	public ImageView arrowView;
	public LinearLayout cabinLayout;
	public HaloNewFlightEnVo flight;
	final FlightAdapter adapter;

	public FlightViewHolder(FlightAdapter adapter) {
		this.adapter = adapter;
	}
}
