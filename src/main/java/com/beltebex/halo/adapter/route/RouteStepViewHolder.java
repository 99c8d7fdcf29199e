/*
 * Caches one step row's start and end markers, bottom connector, number text and instruction text,
 * kept in the row's tag.
 */
package com.beltebex.halo.adapter.route;

import android.view.View;
import android.widget.TextView;

public final class RouteStepViewHolder {
	final RouteStepAdapter adapter;
	
	public RouteStepViewHolder(RouteStepAdapter adapter) {
		this.adapter = adapter;
	}

	public View startLine;
	public View endLine;
	public TextView sortView;
	public TextView infoView;
	public View bottomLine;
}
