/*
 * On each completed seek, calls the owner's callback onRelease method with the player, passing no
 * seek position.
 */
package com.beltebex.halo.audio;

import android.media.MediaPlayer;

class SeekCompleteRelay implements MediaPlayer.OnSeekCompleteListener {
	final TtsPlayerThread owner;

	SeekCompleteRelay(TtsPlayerThread owner) {
		this.owner = owner;
	}

	@Override
	public void onSeekComplete(MediaPlayer player) {
		owner.callback.onRelease(player);
	}
}
