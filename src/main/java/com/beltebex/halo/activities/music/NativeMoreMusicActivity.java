package com.beltebex.halo.activities.music;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.music.NativeMusicVo;
import com.beltebex.halo.music.NativeMusicListAdapter;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.views.callback.ObjectListener;

import java.util.List;

/**
 * All songs on the device that matched a music answer (extra "musicList": the JSON of its
 * NativeMusicVo list), with the music panel's player controls.
 */
public class NativeMoreMusicActivity extends BaseActivity implements ObjectListener,
		View.OnClickListener, MediaPlayer.OnCompletionListener {

	private ImageView playView;
	private ImageView pauseView;
	private TextView nameView;
	private TextView singerView;
	private NativeMusicListAdapter adapter;
	private AudioPlayer player;
	private NativeMusicVo currentMusic;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_more_music;
	}

	@Override
	public void initLogic() {
		playView = (ImageView) logicView.findViewById(R.id.img_first_music_play);
		pauseView = (ImageView) logicView.findViewById(R.id.img_first_music_pause);
		nameView = (TextView) logicView.findViewById(R.id.first_music_name);
		singerView = (TextView) logicView.findViewById(R.id.first_music_singer);
		playView.setOnClickListener(this);
		pauseView.setOnClickListener(this);
		// One player app-wide, as in the music panel.
		if (AppState.utilHelper != null) {
			AppState.utilHelper.release();
		}
		player = new AudioPlayer((SeekBar) logicView.findViewById(R.id.music_progress),
				(TextView) logicView.findViewById(R.id.txt_music_curr_time),
				(TextView) logicView.findViewById(R.id.txt_music_total_time), this);
		AppState.utilHelper = player;

		List<NativeMusicVo> songs = new Gson().fromJson(getIntent().getStringExtra("musicList"),
				TypeToken.getParameterized(List.class, NativeMusicVo.class).getType());
		adapter = new NativeMusicListAdapter(this, songs, this);
		((ListView) logicView.findViewById(R.id.lv_music)).setAdapter(adapter);
		// The first song waits in the header until play is pressed.
		if (songs != null && songs.size() > 0) {
			showSong(songs.get(0));
		}
		showPlaying(false);
	}

	private void showSong(NativeMusicVo song) {
		currentMusic = song;
		nameView.setText(song.getName());
		singerView.setText(song.getSinger());
	}

	private void showPlaying(boolean playing) {
		playView.setVisibility(playing ? View.GONE : View.VISIBLE);
		pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
	}

	private void play(NativeMusicVo song) {
		showSong(song);
		showPlaying(true);
		player.play(song.getPath());
	}

	/**
	 * A row's play button.
	 */
	@Override
	public void onSuccess(Object song) {
		play((NativeMusicVo) song);
	}

	/**
	 * A row's pause button.
	 */
	@Override
	public void onFailure(Object song) {
		player.pause();
		showPlaying(false);
	}

	/**
	 * The header's play and pause buttons act on the song shown in the header.
	 */
	@Override
	public void onClick(View v) {
		if (currentMusic == null) {
			return;
		}
		if (v == playView) {
			currentMusic.setSongStatus(1);
			play(currentMusic);
		} else {
			currentMusic.setSongStatus(0);
			player.pause();
			showPlaying(false);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (currentMusic != null) {
			currentMusic.setSongStatus(0);
			adapter.notifyDataSetChanged();
		}
		showPlaying(false);
	}

	@Override
	protected void onPause() {
		player.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}
}
