/*
 * Handles the outcome of choosing a song on the music card. On success, the song becomes current,
 * its title and singer are shown, and playback resumes or restarts. On failure, the song still
 * becomes current and the card returns to its stopped state.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.util.ImageLoaderUtil;
import com.beltebex.halo.views.callback.ObjectListener;

class MusicSongCallback implements ObjectListener {
    final ResultAdapter panel;

    private final MusicCardHolder holder;

    MusicSongCallback(ResultAdapter panel, MusicCardHolder holder) {
        this.panel = panel;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        BaiduMusicVo newSong = (BaiduMusicVo) object;

        panel.currentMusic = newSong;
        String singer  = newSong.getSinger();
        String url = newSong.getSongDownloadUrl();

        holder.songTitleView.setText(newSong.getSong());
        holder.singerView.setText(singer);

        final Object cover = holder.coverView.getTag();
        // The cover reloads only when the view's tag is a String that differs from the singer. A
        // null or non-String tag leaves it unchanged.
        if (cover != null && cover instanceof String) {
            String tempUrl = (String) cover;
            if (!tempUrl.equals(singer)) {
                ImageLoaderUtil.loadImage(singer, holder.coverView, panel.activity);
            }
        }

        // defaultText, set by MusicLinkCallback, must be non-null here. If it equals this song's
        // URL, playback resumes through the progress helper; any other URL starts the new song.
        if (panel.defaultText.equals(url)) {
            panel.progressHelper.play();
        } else {
            panel.startMusicPlayback(newSong, holder);
        }
    }

    @Override
    public void onFailure(Object object) {
        BaiduMusicVo song = (BaiduMusicVo) object;

        panel.currentMusic = song;
        holder.playView.setVisibility(View.VISIBLE);
        holder.pauseView.setVisibility(View.GONE);
        panel.progressHelper.stop();
    }
}
