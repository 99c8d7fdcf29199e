/*
 * Holds a keyword row's title view, left divider line and bound keyword, plus its adapter.
 */
package com.beltebex.halo.picsearch.adapter;

import android.view.View;
import android.widget.TextView;

public final class SearchViewHolder {
	
	final SearchAdapter adapter;
	public TextView titleView;
	public View leftLine;
	public String keyword;
	
	public SearchViewHolder(SearchAdapter adapter) {
		this.adapter = adapter;
	}
}
