/*
 * Posted by SearchNearbyFragment after a short delay; it puts the results into the list through a
 * NearbyListAdapter and makes a row click open that place's map page.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import com.beltebex.halo.nearby.list.NearbyListAdapter;

import java.util.List;

class ResultListTask implements Runnable {
	
	private final List results;
	final SearchNearbyFragment fragment;
	
	ResultListTask(SearchNearbyFragment parent,
			List list) {
		this.fragment = parent;
		this.results = list;
	}
	
	@Override
	public void run() {
		NearbyListAdapter itemAdapter = new NearbyListAdapter(
				fragment.activity, results, false);
		fragment.listView.setAdapter(itemAdapter);
		fragment.listView.setOnItemClickListener(
				new ResultItemClickListener(this));
	}
}
