/*
 * On click, shows the pause icon and hides the play icon, then starts or resumes playback
 * depending on the panel's autoRefresh flag.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.model.music.BaiduMusicVo;

import java.util.List;

class MusicPlayClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final MusicCardHolder holder;
    private final List songs;

    MusicPlayClickListener(ResultAdapter panel, MusicCardHolder holder,
            List songs) {
        this.panel = panel;
        this.holder = holder;
        this.songs = songs;
    }

    @Override
    public void onClick(View v) {
        holder.playView.setVisibility(View.GONE);
        holder.pauseView.setVisibility(View.VISIBLE);
        // First press: plays panel.firstMusic and clears the flag, so later presses resume
        // instead. It marks the first song with status 1, and songs must be non-empty or get(0)
        // throws.
        if (panel.autoRefresh) {
            panel.startMusicPlayback(panel.firstMusic, holder);
            panel.autoRefresh = false;
            panel.currentMusic = (BaiduMusicVo) songs.get(0);
            ((BaiduMusicVo) songs.get(0)).setSongStatus(1);
            panel.musicAdapter.notifyDataSetChanged();
        } else {
            // If currentMusic is null, only the progress helper is told to play.
            if (panel.currentMusic != null) {
                panel.currentMusic.setSongStatus(1);
                panel.musicAdapter.notifyDataSetChanged();
            }
            panel.progressHelper.play();
        }
    }
}
