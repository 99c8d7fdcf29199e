/*
 * When a song finishes, swaps the card back from the pause button to the play button and, if the
 * host has both a current song and a music list adapter, resets that song's status to 0 and
 * refreshes the list.
 */
package com.beltebex.halo.a.cards;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Listener for playback of music completion
 *
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final ResultAdapter host;
	private final MusicCardHolder holder;

	PlaybackCompletionListener(final ResultAdapter host, final MusicCardHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		holder.playView.setVisibility(View.VISIBLE);
		holder.pauseView.setVisibility(View.GONE);
		if(host.currentMusic!=null&&host.musicAdapter!=null){
			host.currentMusic.setSongStatus(0);
			host.musicAdapter.notifyDataSetChanged();
		}
	}
}
