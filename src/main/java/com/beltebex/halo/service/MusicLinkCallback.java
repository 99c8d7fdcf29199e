/*
 * Receives the result of a song link lookup, saves the returned detail into the stored music list
 * and passes its show link on for playback.
 */
package com.beltebex.halo.service;

import android.app.Activity;

import com.beltebex.halo.model.music.BaiduMusicDetailVo;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.views.callback.StateListener;
import com.beltebex.halo.views.callback.ValueListener;

class MusicLinkCallback implements ValueListener {
	private final Activity activity;
	private final AudioPlayer player;
	private final StateListener listener;

	MusicLinkCallback(final Activity activity, final AudioPlayer player,
			final StateListener listener) {
		this.activity = activity;
		this.player = player;
		this.listener = listener;
	}

	@Override
	public void onValue(final Object value) {
		// A null result returns here, and the listener is not called at all in that case.
		if (value == null) {
			return;
		}
		// The value must be a BaiduMusicDetailVo; any other type throws ClassCastException.
		BaiduMusicDetailVo vo = (BaiduMusicDetailVo) value;
		BaiduMusicHelper.addMusicToList(activity, vo);
		String showLink = vo.getShowLink();
		BaiduMusicHelper.handleDownloadUrl(player, listener, showLink);
	}
}
