/*
 * View holder for a search list card's nested list and title, assigned after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

class SearchListHolder {
    NestedListView itemList;
    TextView titleView;

    final ResultAdapter panel;

    SearchListHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
