/*
 * Caches one sports row's views and its bound event so recycled rows skip findViewById;
 * SportsEventAdapter fills it and stores it as the row's tag.
 */
package com.beltebex.halo.ui.sports;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.sports.EventRtnVo;

public final class SportsViewHolder {

	public EventRtnVo event;

	public ImageView image;

	public TextView description;

	public TextView timeView;
	
	public TextView titleView;

	final SportsEventAdapter adapter;

	public SportsViewHolder(SportsEventAdapter adapter) {
		this.adapter = adapter;
	}
}
