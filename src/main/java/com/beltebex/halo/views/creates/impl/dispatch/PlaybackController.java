/*
 * Abstract base for audio playback callbacks: subclasses implement the MediaPlayer events along
 * with onPlay and onRelease. This class stores shared settings: an enabled flag, left and right
 * volumes, the source URL, and the activity and UI Handler that
 * AnswerHandler.setPlaybackController copies in.
 */
package com.beltebex.halo.views.creates.impl.dispatch;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;

/***
 * 控制音频的播放
 * 
 * 
 *
 */
public abstract class PlaybackController {
	/**
	 * Starts enabled; only setEnabled changes it.
	 */
	private boolean enabled = true;
	/**
	 * Both volumes start at 1f, full level on MediaPlayer's 0.0 to 1.0 volume scale.
	 */
	private float leftVolume = 1f;
	private float rightVolume = 1f;
	private Handler handler;
	private Activity activity;
	private String sourceUrl;

	public abstract void onCompletion(MediaPlayer mediaPlayer);

	public abstract void onPrepared(MediaPlayer player);

	public abstract void onError(MediaPlayer mp, int whatError, int extra);

	public abstract void onInfo(MediaPlayer mp, int what, int extra);

	public abstract void onBufferingUpdate(MediaPlayer mp, int percent);

	/** Nothing plays video, so a new video size needs nothing. */
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	}

	public abstract void onRelease(MediaPlayer mp);

	/**
	 * Receives the new player with its source URL; the subclass decides how it replaces any
	 * current player.
	 */
	public abstract void onPlay(MediaPlayer mp, String sourceUrl);

	public boolean isEnabled() {
		return enabled;
	}

	public float getLeftVolume() {
		return leftVolume;
	}

	public float getRightVolume() {
		return rightVolume;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLeftVolume(float leftVolume) {
		this.leftVolume = leftVolume;
	}

	public void setRightVolume(float rightVolume) {
		this.rightVolume = rightVolume;
	}

	/**
	 * Set through AnswerHandler.setPlaybackController, which also passes in the Handler.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

}
