package com.beltebex.halo.activities.music;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.music.NativeMusicVo;
import com.beltebex.halo.music.NativeMusicListAdapter;

import java.util.List;

/**
 * All songs on the device that matched a music answer (extra "musicList": the JSON of its
 * NativeMusicVo list), with the music panel's player controls.
 */
public class NativeMoreMusicActivity extends MoreMusicActivity {

	@Override
	protected BaseAdapter adapter(String musicList) {
		List<NativeMusicVo> songs = new Gson().fromJson(musicList,
				TypeToken.getParameterized(List.class, NativeMusicVo.class).getType());
		return new NativeMusicListAdapter(this, songs, this);
	}

	@Override
	protected void showSong(Object song) {
		currentMusic = song;
		songTitleView.setText(((NativeMusicVo) song).getName());
		singerView.setText(((NativeMusicVo) song).getSinger());
	}

	@Override
	protected void start(Object song) {
		player.play(((NativeMusicVo) song).getPath());
	}

	@Override
	protected void setSongStatus(Object song, int status) {
		((NativeMusicVo) song).setSongStatus(status);
	}
}
