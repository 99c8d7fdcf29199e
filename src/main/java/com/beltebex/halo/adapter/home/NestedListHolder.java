/*
 * Holds the NestedListView of one HomeAdapter row.
 */
package com.beltebex.halo.adapter.home;

import com.beltebex.halo.widget.NestedListView;

class NestedListHolder {
    final HomeAdapter adapter;
    NestedListView listView;

    NestedListHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
