/*
 * Runnable that showBusinessResults posts with a 30 ms delay. It shows the business list through a
 * NearbyAdapter on the creator's list view and installs SearchItemClickListener for row taps.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.nearby.list.NearbyAdapter;

import java.util.List;

/**
 * 列表数据显示
 * 
 */
class SearchListTask implements Runnable {
	final SearchNearbyCreator searcher;
	private final List results;

	SearchListTask(SearchNearbyCreator detailActivity, List results) {
		this.searcher = detailActivity;
		this.results = results;
	}

	@Override
	public void run() {
		NearbyAdapter adapter = new NearbyAdapter(searcher.activity, results,
				false);
		searcher.listView.setAdapter(adapter);
		searcher.listView
				.setOnItemClickListener(new SearchItemClickListener(this));
	}
}
