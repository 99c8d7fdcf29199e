/*
 * Caches one music row's cover, text and button views together with the bound song, which
 * MusicListAdapter reads back from the row tag.
 */
package com.beltebex.halo.music;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.music.BaiduMusicVo;

public final class MusicViewHolder {
    public ImageView cover;
    public TextView nameText;
    public TextView singerText;
    public ImageView playButton;
    public ImageView pauseButton;
    public BaiduMusicVo song;
    final MusicListAdapter adapter;

    public MusicViewHolder(MusicListAdapter adapter) {
        this.adapter = adapter;
    }

}
