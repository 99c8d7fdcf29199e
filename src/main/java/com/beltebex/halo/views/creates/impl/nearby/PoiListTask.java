/*
 * Runnable that SearchNearbyCreator.showPoiResults posts with a 30 ms delay. It binds the POI list
 * to the creator's list view through a PoiListAdapter and installs PoiItemClickListener for row
 * taps.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.nearby.list.PoiListAdapter;

import java.util.List;

class PoiListTask implements Runnable {
	final SearchNearbyCreator searcher;
	private final List results;

	PoiListTask(SearchNearbyCreator detailActivity, List results) {
		this.searcher = detailActivity;
		this.results = results;
	}

	@Override
	public void run() {
		PoiListAdapter adapter = new PoiListAdapter(searcher.activity, results,
				false);
		searcher.listView.setAdapter(adapter);
		searcher.listView
				.setOnItemClickListener(new PoiItemClickListener(this));
	}
}
