/*
 * Gson TypeToken subclass that keeps the generic type List<BaiduMusicVo>, so the element type
 * survives erasure when a song list is parsed.
 */
package com.beltebex.halo.views.creates.impl.music;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.music.BaiduMusicVo;

import java.util.List;

/**
 * 百度音乐类型
 * 
 */
class SongListTypeToken extends TypeToken<List<BaiduMusicVo>> {
	final BaiduMusicLoader task;

	SongListTypeToken(BaiduMusicLoader task) {
		this.task = task;
	}
}
