/*
 * Caches one result row's title and address views plus the PoiInfo bound to that row.
 */
package com.beltebex.halo.adapter.route;

import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

public final class PoiViewHolder {
	final PoiSearchAdapter adapter;
	
	public PoiViewHolder(PoiSearchAdapter adapter) {
		this.adapter = adapter;
	}
	
	public PoiInfo poi;
	public TextView titleView;
	public TextView addressView;
}
