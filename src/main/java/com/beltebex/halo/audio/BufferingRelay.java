/*
 * Forwards MediaPlayer buffering-progress events, unchanged, to the owning TtsPlayerThread's
 * callback; the integer is the buffered percentage.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class BufferingRelay implements MediaPlayer.OnBufferingUpdateListener {
	final TtsPlayerThread owner;

	BufferingRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer player, int what) {
		this.owner.callback.onBufferingUpdate(player, what);
	}
}
