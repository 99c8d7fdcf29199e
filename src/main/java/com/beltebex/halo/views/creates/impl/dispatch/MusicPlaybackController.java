package com.beltebex.halo.views.creates.impl.dispatch;

import android.media.MediaPlayer;

import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;

/***
 * 控制音频的播放
 * 
 *
 */
public class MusicPlaybackController extends PlaybackController {

	@Override
	public void onPrepared(MediaPlayer player) {
	}

	@Override
	public void onInfo(MediaPlayer mp, int what, int extra) {
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
	}

	/**
	 * The activity keeps a single player. The old one is stopped and released before the new one
	 * replaces it. The activity is a SearchResultActivity (typed questions) or a SearchActivity.
	 */
	@Override
	public void onPlay(MediaPlayer mp, String sourceUrl) {
		if (this.getActivity() instanceof SearchResultActivity) {
			((SearchResultActivity) this.getActivity()).setMediaPlayer(mp);
			return;
		}
		SearchActivity context = (SearchActivity) this.getActivity();
		MediaPlayer mediaPlayer = context.initViews();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		context.setMediaPlayer(mp);
	}

	@Override
	public void onRelease(MediaPlayer mp) {

	}

	@Override
	public void onError(MediaPlayer mp, int whatError, int extra) {
	}

}
