/*
 * Opens the event's URL in the app's web view, titled with the event title, using the adapter's
 * activity; both values are captured when the row is bound.
 */
package com.beltebex.halo.ui.sports;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class SportsItemClickListener implements View.OnClickListener {
	final SportsEventAdapter adapter;
	private final String url;
	private final String title;

	SportsItemClickListener(final SportsEventAdapter adapter, final String url, final String title) {
		this.adapter = adapter;
		this.url = url;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		HaloUtils.openWebView(adapter.activity, url, title);
	}
}
