package com.beltebex.halo.activities.music;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.music.MusicListAdapter;
import com.beltebex.halo.service.BaiduMusicHelper;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ObjectListener;
import com.beltebex.halo.views.callback.StateListener;

import java.util.List;

/**
 * All songs of an online music answer (extra "musicList": the JSON of its BaiduMusicVo list), with
 * the music card's player controls. A song's link is fetched when it is played.
 * NativeMoreMusicActivity overrides the hooks below for songs on the device.
 */
public class MoreMusicActivity extends BaseActivity implements ObjectListener, StateListener,
		View.OnClickListener, MediaPlayer.OnCompletionListener {

	private ImageView playView;
	private ImageView pauseView;
	protected TextView songTitleView;
	protected TextView singerView;
	private BaseAdapter adapter;
	protected AudioPlayer player;
	protected Object currentMusic;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_more_music;
	}

	@Override
	public void initLogic() {
		playView = (ImageView) logicView.findViewById(R.id.img_first_music_play);
		pauseView = (ImageView) logicView.findViewById(R.id.img_first_music_pause);
		songTitleView = (TextView) logicView.findViewById(R.id.first_music_name);
		singerView = (TextView) logicView.findViewById(R.id.first_music_singer);
		playView.setOnClickListener(this);
		pauseView.setOnClickListener(this);
		// One player app-wide, as on the music card.
		if (AppState.utilHelper != null) {
			AppState.utilHelper.release();
		}
		player = new AudioPlayer((SeekBar) logicView.findViewById(R.id.music_progress),
				(TextView) logicView.findViewById(R.id.txt_music_curr_time),
				(TextView) logicView.findViewById(R.id.txt_music_total_time), this);
		AppState.utilHelper = player;

		adapter = adapter(getIntent().getStringExtra("musicList"));
		((ListView) logicView.findViewById(R.id.lv_music)).setAdapter(adapter);
		// The first song waits in the header until play is pressed.
		if (adapter.getCount() > 0) {
			showSong(adapter.getItem(0));
		}
		showPlaying(false);
	}

	/**
	 * The list's adapter over the songs in the "musicList" JSON.
	 */
	protected BaseAdapter adapter(String musicList) {
		List<BaiduMusicVo> songs = new Gson().fromJson(musicList,
				TypeToken.getParameterized(List.class, BaiduMusicVo.class).getType());
		return new MusicListAdapter(this, songs, this);
	}

	protected void showSong(Object song) {
		currentMusic = song;
		songTitleView.setText(((BaiduMusicVo) song).getSong());
		singerView.setText(((BaiduMusicVo) song).getSinger());
	}

	private void showPlaying(boolean playing) {
		playView.setVisibility(playing ? View.GONE : View.VISIBLE);
		pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
	}

	private void play(Object song) {
		showSong(song);
		showPlaying(true);
		start(song);
	}

	/**
	 * Hands the song to the player once its link is fetched.
	 */
	protected void start(Object song) {
		BaiduMusicHelper.downloadMusic(this, player, (BaiduMusicVo) song, this);
	}

	protected void setSongStatus(Object song, int status) {
		((BaiduMusicVo) song).setSongStatus(status);
	}

	/**
	 * A row's play button.
	 */
	@Override
	public void onSuccess(Object song) {
		play(song);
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
			setSongStatus(currentMusic, BaiduMusicVo.MUSIC_PLAYING);
			play(currentMusic);
		} else {
			setSongStatus(currentMusic, BaiduMusicVo.MUSIC_NO_PLAY);
			player.pause();
			showPlaying(false);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (currentMusic != null) {
			setSongStatus(currentMusic, BaiduMusicVo.MUSIC_NO_PLAY);
			adapter.notifyDataSetChanged();
		}
		showPlaying(false);
	}

	/**
	 * The song has no link (BaiduMusicHelper reports that as success).
	 */
	@Override
	public void onSuccess() {
		HaloUtils.showToast(this, "链接地址不存在");
		showPlaying(false);
	}

	/**
	 * The song's link was handed to the player.
	 */
	@Override
	public void onError() {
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
