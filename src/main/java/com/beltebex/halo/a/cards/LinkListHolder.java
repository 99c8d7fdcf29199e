/*
 * View holder for a link list card, pairing a nested list with its title; set after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

class LinkListHolder {
    NestedListView itemList;
    TextView titleView;

    final ResultAdapter panel;

    LinkListHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
