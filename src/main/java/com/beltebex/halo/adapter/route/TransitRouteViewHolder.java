/*
 * Caches one transit option row's text views and the TransitRouteLine bound to it, kept in the
 * row's tag.
 */
package com.beltebex.halo.adapter.route;

import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;

public final class TransitRouteViewHolder {
	final TransitRouteAdapter adapter;
	
	public TransitRouteViewHolder(TransitRouteAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TransitRouteLine line;
	public TextView busNoView;
	public TextView costTimeView;
	public TextView distanceView;
	public TextView walkView;
}
