/*
 * View holder for a news list card's container, title, list and icon, assigned after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

class NewsListHolder {
    RelativeLayout container;
    TextView titleView;
    NestedListView itemList;
    ImageView iconView;

    final ResultAdapter panel;

    NewsListHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
