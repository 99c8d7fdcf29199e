/*
 * Receives MediaPlayer info events and returns false, marking each as unhandled without notifying
 * the owner's callback.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class InfoRelay implements MediaPlayer.OnInfoListener {
	final TtsPlayerThread owner;

	InfoRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public boolean onInfo(MediaPlayer player, int what, int extra) {
		return false;
	}
}
