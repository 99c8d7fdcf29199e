/*
 * Forwards MediaPlayer playback-completion events to the owning TtsPlayerThread's callback, which
 * is read at each event, not at construction.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class CompletionRelay implements MediaPlayer.OnCompletionListener {
	final TtsPlayerThread owner;

	CompletionRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		this.owner.callback.onCompletion(player);
	}
}
