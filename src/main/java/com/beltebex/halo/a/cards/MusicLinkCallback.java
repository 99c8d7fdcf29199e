/*
 * On either outcome, stores the song's download URL in the panel's defaultText. MusicSongCallback
 * later compares against it to choose between resuming and starting playback. onSuccess also shows
 * a fixed toast message.
 */
package com.beltebex.halo.a.cards;

import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.StateListener;

class MusicLinkCallback implements StateListener {
    final ResultAdapter panel;
    private final BaiduMusicVo song;

    MusicLinkCallback(ResultAdapter panel, BaiduMusicVo song) {
        this.panel = panel;
        this.song = song;
    }

    @Override
    public void onError() {
        panel.defaultText = song.getSongDownloadUrl();
    }

    @Override
    public void onSuccess() {
        panel.defaultText = song.getSongDownloadUrl();
        HaloUtils.showToast(panel.activity, "链接地址不存在");
    }
}
