/*
 * Runnable posted by SongLinkLoader after filtering; it passes index 0 and the loader's filtered
 * results to the callback.
 */
package com.beltebex.halo.views.creates.impl.music;

/**
 * 歌曲获取列表成功回调
 * 
 */
class SongSuccessCallback implements Runnable {
	final SongLinkLoader fetcher;

	SongSuccessCallback(SongLinkLoader fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void run() {
		fetcher.searchTask.callback.onIndexed(0,
				fetcher.searchTask.results);
	}
}
