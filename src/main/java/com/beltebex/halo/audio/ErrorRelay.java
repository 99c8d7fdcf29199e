/*
 * Passes MediaPlayer errors and both codes to the owner's callback; returning false makes
 * MediaPlayer then fire its completion listener.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class ErrorRelay implements MediaPlayer.OnErrorListener {
	final TtsPlayerThread owner;

	ErrorRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		this.owner.callback.onError(player, what, extra);
		return false;
	}
}
