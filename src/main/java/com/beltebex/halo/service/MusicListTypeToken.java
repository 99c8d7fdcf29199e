/*
 * Captures the generic type List of BaiduMusicDetailVo so Gson can decode the stored music list
 * into typed entries.
 */
package com.beltebex.halo.service;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.music.BaiduMusicDetailVo;

import java.util.List;

class MusicListTypeToken extends
		TypeToken<List<BaiduMusicDetailVo>> {
}
