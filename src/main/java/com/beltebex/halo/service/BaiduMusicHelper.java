/*
 * Keeps a list of music detail entries as one JSON string in private shared preferences and starts
 * playback for a song, looking up its link over the network when the song carries none.
 * getMusicList reads and decodes the stored list; addMusicToList appends an entry with a new song
 * id and writes the whole list back. downloadMusic either passes an existing url to
 * handleDownloadUrl or starts a task whose MusicLinkCallback stores the fetched detail and then
 * calls handleDownloadUrl with its show link.
 */
package com.beltebex.halo.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.beltebex.halo.model.music.BaiduMusicDetailVo;
import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.task.BaiduMusicTask;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.views.callback.StateListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BaiduMusicHelper {

	public static List<BaiduMusicDetailVo> getMusicList(Activity activity) {
		// Returned as is when nothing is stored, so callers get an empty mutable list rather than
		// null.
		List<BaiduMusicDetailVo> list = new ArrayList<BaiduMusicDetailVo>();
		SharedPreferences storage = activity.getSharedPreferences(
				"_baidu_music_url_list",
				Context.MODE_PRIVATE);
		String json = storage.getString("_music_list_data", "");
		if (StringUtils.isNotEmpty(json)) {
			Gson gson = new Gson();
			// The TypeToken subclass keeps the element type at runtime; decoding with a raw List
			// would yield Gson maps instead of BaiduMusicDetailVo objects.
			Type type = new MusicListTypeToken().getType();
			list = gson.fromJson(json, type);
		}
		return list;
	}

	public static void addMusicToList(Activity activity,
			BaiduMusicDetailVo vo) {
		List<BaiduMusicDetailVo> list = getMusicList(activity);
		boolean isExists = false;
		String songId = vo.getSongId();
		// Linear scan by song id, so adding the same song twice leaves one entry; stored entries
		// need a non-null song id because equals is called on them.
		for (BaiduMusicDetailVo musicDetailVo : list) {
			if (musicDetailVo.getSongId().equals(songId)) {
				isExists = true;
				break;
			}
		}
		if (!isExists) {
			list.add(vo);
			Gson gson = new Gson();
			String json = gson.toJson(list);
			SharedPreferences storage = activity.getSharedPreferences(
					"_baidu_music_url_list",
					Context.MODE_PRIVATE);
			Editor editor = storage.edit();
			// Each add rewrites the full list; commit writes synchronously on the calling thread.
			editor.putString("_music_list_data", json).commit();
		}
	}

	public static void downloadMusic(final Activity activity,
			final AudioPlayer player, final BaiduMusicVo vo,
			final StateListener listener) {
		String songDownloadUrl = vo.getSongDownloadUrl();
		// A null or empty url sends the flow to the network lookup instead of playback.
		if (StringUtils.isEmpty(songDownloadUrl)) {
			fetchSongLink(activity, player, listener, vo);
		} else {
			handleDownloadUrl(player, listener, songDownloadUrl);
		}
	}

	private static void fetchSongLink(Activity activity, AudioPlayer player,
			StateListener listener, BaiduMusicVo vo) {
		String getMusicDataUrl = "http://ting.baidu.com/data/music/links?songIds="
				+ vo.getSong_id();
		// The task runs asynchronously, so this returns before the link is known and the callback
		// carries on the flow.
		new BaiduMusicTask(new MusicLinkCallback(activity, player, listener))
				.execute(new String[] { getMusicDataUrl });
	}

	/**
	 * Package-private so MusicLinkCallback can reuse it after a lookup.
	 */
	static void handleDownloadUrl(AudioPlayer player, StateListener listener,
			String downloadUrl) {
		if (StringUtils.isEmpty(downloadUrl)) {
			listener.onSuccess();
		} else {
			player.play(downloadUrl);
			listener.onError();
		}
	}
}
