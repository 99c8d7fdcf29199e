/*
 * Hands the parsed list to the searcher's listener with code 0 on the handler's thread.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import java.util.List;

class SearchResultPoster implements Runnable {
	
	private final List results;
	final SearchTask task;
	
	SearchResultPoster(SearchTask parent, List list) {
		this.task = parent;
		this.results = list;
	}
	
	@Override
	public void run() {
		task.searcher.callback.onIndexed(0,
				results);
	}
}
