/*
 * View holder for the music card, with public fields for playback controls, song details, cover,
 * song list and pager. This package's music listeners and callbacks show its play icon while
 * hiding its pause icon, or the reverse.
 */
package com.beltebex.halo.a.cards;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

final class MusicCardHolder {
    public SeekBar progressBar;
    public TextView songTitleView;
    public TextView singerView;
    public TextView elapsedView;
    public TextView durationView;
    public ImageView coverView;
    public ImageView pauseView;
    public ImageView playView;
    public RelativeLayout controlBar;
    public NestedListView songList;
    public ViewPager pager;

    final ResultAdapter panel;

    MusicCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
