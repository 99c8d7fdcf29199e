/*
 * Gson TypeToken subclass that keeps the generic type List<BaiduMusicDetailVo>, which
 * SongLinkLoader uses to parse the songList array.
 */
package com.beltebex.halo.views.creates.impl.music;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.music.BaiduMusicDetailVo;

import java.util.List;

class DetailListTypeToken extends TypeToken<List<BaiduMusicDetailVo>>{
	final SongLinkLoader fetcher;
	DetailListTypeToken(SongLinkLoader fetcher){
		this.fetcher = fetcher;
	}
}
