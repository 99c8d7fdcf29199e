/*
 * Captures the generic type List<BaiduMusicDetailVo> for Gson; the owner field is only stored.
 */
package com.beltebex.halo.task;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.music.BaiduMusicDetailVo;

import java.util.List;

class SongListTypeToken extends TypeToken<List<BaiduMusicDetailVo>> {
    final BaiduMusicTask owner;

    SongListTypeToken(BaiduMusicTask baiduMusicTask) {
        owner = baiduMusicTask;
    }
}
