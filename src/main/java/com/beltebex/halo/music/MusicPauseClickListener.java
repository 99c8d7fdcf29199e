/*
 * Handles the pause button of one music row, using the position, holder and song captured at bind
 * time. A click resets the song's status and buttons through pauseSong, then passes the song to
 * the adapter listener's onFailure.
 */
package com.beltebex.halo.music;

import android.view.View;
import android.view.ViewGroup;

import com.beltebex.halo.model.music.BaiduMusicVo;

class MusicPauseClickListener implements View.OnClickListener {
    private final int position;
    private final ViewGroup group;
    private final MusicViewHolder holder;
    private final BaiduMusicVo song;
    final MusicListAdapter adapter;

    MusicPauseClickListener(MusicListAdapter adapter, int position, ViewGroup group, MusicViewHolder holder, BaiduMusicVo song) {
        this.adapter = adapter;
        this.position = position;
        this.group = group;
        this.holder = holder;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        adapter.pauseSong(position, group, holder);
        adapter.listener.onFailure(song);
    }
}
