/*
 * View holder for a song list card's nested list, title and subtitle, set after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

class SongListHolder {
    NestedListView itemList;
    TextView titleView;
    TextView subtitleView;

    final ResultAdapter panel;

    SongListHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
