/*
 * On click, puts the music card into its stopped state. The play icon shows, the pause icon hides,
 * the current song's status is reset to 0 and the list refreshed, and the progress helper stops.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.model.music.BaiduMusicVo;

class MusicStopClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final MusicCardHolder holder;

    MusicStopClickListener(ResultAdapter panel, MusicCardHolder holder) {
        this.panel = panel;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.playView.setVisibility(View.VISIBLE);
        holder.pauseView.setVisibility(View.GONE);
        // With no current song, only the icons and the helper change.
        if (panel.currentMusic != null) {
            final BaiduMusicVo currentSong = panel.currentMusic;
            currentSong.setSongStatus(0);
            panel.musicAdapter.notifyDataSetChanged();
        }
        panel.progressHelper.stop();
    }
}
