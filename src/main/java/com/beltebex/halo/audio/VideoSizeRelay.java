/*
 * Forwards MediaPlayer video-size changes, width then height in pixels, to the owning
 * TtsPlayerThread's callback without altering them.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class VideoSizeRelay implements MediaPlayer.OnVideoSizeChangedListener {
	final TtsPlayerThread owner;

	VideoSizeRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer player, int what, int extra) {
		owner.callback.onVideoSizeChanged(player, what, extra);
	}
}
