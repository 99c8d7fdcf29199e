/*
 * Handles the play button of one music row, using the values bound in getView. A click makes this
 * position the only playing song through updatePlayingState, which refreshes the list, then passes
 * the song to the adapter listener's onSuccess.
 */
package com.beltebex.halo.music;

import android.view.View;
import android.view.ViewGroup;

import com.beltebex.halo.model.music.BaiduMusicVo;

class MusicPlayClickListener implements View.OnClickListener {
    private final int position;
    private final ViewGroup group;
    private final MusicViewHolder holder;
    private final BaiduMusicVo song;
    final MusicListAdapter adapter;

    MusicPlayClickListener(MusicListAdapter adapter, int position, ViewGroup group, MusicViewHolder holder, BaiduMusicVo song) {
        this.adapter = adapter;
        this.position = position;
        this.group = group;
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        adapter.updatePlayingState(position, group, holder);
        adapter.listener.onSuccess(song);
    }
}
