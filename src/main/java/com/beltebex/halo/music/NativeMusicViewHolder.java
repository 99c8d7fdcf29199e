/*
 * Holds one local song row's views and its bound song. NativeMusicListAdapter stores it as the row
 * tag and reuses it when the row is recycled.
 */
package com.beltebex.halo.music;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.music.NativeMusicVo;

public final class NativeMusicViewHolder {
    public ImageView cover;
    public TextView nameText;
    public TextView singerText;
    public ImageView playButton;
    public ImageView pauseButton;
    public NativeMusicVo song;
    final NativeMusicListAdapter adapter;

    public NativeMusicViewHolder(NativeMusicListAdapter adapter) {
        this.adapter = adapter;
    }
}
