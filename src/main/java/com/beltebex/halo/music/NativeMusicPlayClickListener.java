/*
 * Handles the play button of one local song row, using the values captured at bind time. A click
 * makes this position the only song with status 1 through updatePlayingState, which refreshes the
 * rows, then hands the song to the adapter listener's onSuccess.
 */
package com.beltebex.halo.music;

import android.view.View;
import android.view.ViewGroup;

import com.beltebex.halo.model.music.NativeMusicVo;

class NativeMusicPlayClickListener implements View.OnClickListener {
    private final int position;
    private final ViewGroup group;
    private final NativeMusicViewHolder holder;
    private final NativeMusicVo song;
    final NativeMusicListAdapter adapter;

    NativeMusicPlayClickListener(NativeMusicListAdapter adapter,int position, ViewGroup group, NativeMusicViewHolder holder, NativeMusicVo song) {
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
