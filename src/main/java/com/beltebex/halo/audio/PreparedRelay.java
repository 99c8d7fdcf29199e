/*
 * Starts playback once asynchronous preparation finishes, then tells the owner's callback; a null
 * player is ignored, so nothing starts or is reported.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class PreparedRelay implements MediaPlayer.OnPreparedListener {
	final TtsPlayerThread owner;

	PreparedRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		if (player != null) {
			player.start();
			owner.callback.onPrepared(player);
		}
	}
}
