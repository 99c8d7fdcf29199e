/*
 * Opens the row's map URL in a web view titled with the place name when a row is clicked. It uses
 * the adapter's activity as the context.
 */
package com.beltebex.halo.nearby.list;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class MapLinkClickListener implements View.OnClickListener{

	final NearbyListAdapter adapter;
	private final String mapUrl;
	private final String title;
	MapLinkClickListener(NearbyListAdapter adapter, String mapUrl, String title)
	{
		this.adapter = adapter;
		this.mapUrl = mapUrl;
		this.title = title;
	}
	@Override
	public void onClick(View v) {
		HaloUtils.openWebView(
			adapter.activity, mapUrl, title);
	}

}
