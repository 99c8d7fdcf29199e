/*
 * Runs one text-to-speech request on its own thread: the text, with smileys replaced, goes to a
 * speech server that replies with an audio URL, and the thread polls until that file is ready,
 * then streams it through a new MediaPlayer. Every relay listener reads this thread's callback
 * field, so that controller is shared by the thread and all relays. Playback begins only when
 * prepareAsync completes and the prepared relay starts the player.
 */
package com.beltebex.halo.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.beltebex.halo.R;
import com.beltebex.halo.data.DeviceHelper;
import com.beltebex.halo.data.UwmlHelper;
import com.beltebex.halo.service.HttpClient2;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import org.apache.http.client.HttpClient;

/**
 * 播放TTS 线程
 * 
 */
public class TtsPlayerThread extends Thread {
	/**
	 * Package-private so the relay listeners can reach it; it supplies the activity, volumes,
	 * source URL and enabled flag.
	 */
	PlaybackController callback;
	private MediaPlayer player;
	private Activity activity;
	private float leftVolume = 1.0f, rightVolume = 1.0f;
	private String text;

	public TtsPlayerThread(String text, PlaybackController callback) {
		this.callback = callback;
		if (this.callback != null) {
			activity = this.callback.getActivity();
		}
		this.text = text;
	}

	/**
	 * 播放TTS
	 */
	private void playTts(final int originTts, final String text) {
		HttpClient client = null;
		try {
			// A disabled controller ends the request before any network traffic.
			if (callback != null && !callback.isEnabled()) {
				return;
			}
			String tempStr = null;
			String ttsText = DeviceHelper.replaceSmiley(text);

			client = HttpClient2.createClient(Integer.parseInt(HaloUtils.getStringResource(activity, R.string.connect_time_out)), Integer.parseInt(HaloUtils.getStringResource(activity, R.string.so_time_out)));
			String code = null;
			// A non-blank source URL from the controller becomes the username; otherwise a device
			// code is built.
			if (callback != null && callback.getSourceUrl() != null && callback.getSourceUrl().trim().length() > 0) {
				code = callback.getSourceUrl();
			} else {
				code = UwmlHelper.buildDeviceCode(activity);
			}

			String url = "http://speech.example/im/tts?username=" + Uri.encode(code) + "&answer=" + Uri.encode(ttsText);
			tempStr = HttpClient2.get(url, client);
			boolean playThread = true;
			if (tempStr != null && tempStr.trim().length() != 0) {

				// Gives the server time to render the audio: 300 ms for text over 25 characters,
				// e.g. 40 characters, otherwise 200 ms.
				if (text.length() > 25) {
					sleep(300);
				} else {
					sleep(200);
				}
				// The file name is everything after the last slash, e.g. "a/b/c.mp3" gives
				// "c.mp3"; with no slash the whole response is used.
				int lastIndex = tempStr.lastIndexOf("/");
				String fileName = tempStr.substring(lastIndex + 1);
				url = "http://speech.example/im/sc?fileName=" + fileName;

				// poll until the server reports the audio file as ready
				playThread = false;
				// Up to five checks 200 ms apart; only a trimmed, case-insensitive "Fine" counts
				// as ready, otherwise nothing plays.
				for (int k = 0; k < 5; k++) {
					String status = HttpClient2.get(url, client);
					if (status != null && status.trim().length() > 0 && "Fine".equalsIgnoreCase(status.trim())) {
						playThread = true;
						break;
					}
					sleep(200);
					Log.e("Excecute:" + playThread, String.valueOf(k));
				}
				if (!playThread) {
					return;
				}

				player = new PassthroughMediaPlayer();
				callback.getLeftVolume();
				player.setVolume(callback.getLeftVolume(), callback.getRightVolume());
				this.callback.onPlay(player, ttsText);
				player.setAudioStreamType(3);
				player.setOnCompletionListener(new CompletionRelay(this));
				player.setOnBufferingUpdateListener(new BufferingRelay(this));
				player.setOnPreparedListener(new PreparedRelay(this));
				player.setOnErrorListener(new ErrorRelay(this));
				player.setOnInfoListener(new InfoRelay(this));
				player.setOnSeekCompleteListener(new SeekCompleteRelay(this));
				player.setOnVideoSizeChangedListener(new VideoSizeRelay(this));
				// The first server response itself is the audio URL the player streams.
				player.setDataSource(tempStr);
				player.setAudioStreamType(3);
				player.prepareAsync();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) {
				HttpClient2.shutdown(client);
			}
		}
	}

	@Override
	public void run() {
		playTts(1, text);
	}

}
