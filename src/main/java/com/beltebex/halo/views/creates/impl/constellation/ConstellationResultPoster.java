/*
 * A Runnable posted to the fetcher's Handler, so the parsed ConstellationVo reaches the fetcher's
 * callback on that Handler's thread rather than on the download thread.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.ConstellationVo;

class ConstellationResultPoster implements Runnable {

	final ConstellationFetchTask task;

	/** The result. */
	private final ConstellationVo result;

	ConstellationResultPoster(ConstellationFetchTask task, ConstellationVo vo) {
		this.task = task;
		result = vo;
	}

	@Override
	public void run() {
		task.fetcher.callback.onLoaded(result);
	}
}
