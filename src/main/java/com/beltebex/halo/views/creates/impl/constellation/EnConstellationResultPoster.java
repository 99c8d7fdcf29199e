/*
 * A Runnable posted to the English fetcher's Handler, so the result reaches the fetcher's callback
 * on the Handler's thread instead of the network thread.
 */
package com.beltebex.halo.views.creates.impl.constellation;

import com.beltebex.halo.model.constellation.EnConstellationVo;

class EnConstellationResultPoster implements Runnable {

	final EnConstellationFetchTask task;

	/** The result. */
	private final EnConstellationVo result;

	EnConstellationResultPoster(EnConstellationFetchTask task, EnConstellationVo vo) {
		this.task = task;
		result = vo;
	}

	@Override
	public void run() {
		task.fetcher.callback.onLoaded(result);
	}
}
