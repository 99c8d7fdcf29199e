/*
 * Runnable that SongLinkLoader posts when loading fails; it reports index -1 and null data to the
 * loader's callback.
 */
package com.beltebex.halo.views.creates.impl.music;

/**
 * 歌曲获取列表失败回调
 * 
 */
class SongFailureCallback implements Runnable {
	final SongLinkLoader fetcher;

	SongFailureCallback(SongLinkLoader fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void run() {
		fetcher.searchTask.callback.onIndexed(-1, null);
	}

}
