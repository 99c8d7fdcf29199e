/*
 * View holder for a list card's nested list, title and container. These fields are assigned after
 * construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

class ListCardHolder {
    NestedListView itemList;
    TextView titleView;
    RelativeLayout container;

    final ResultAdapter panel;

    ListCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
