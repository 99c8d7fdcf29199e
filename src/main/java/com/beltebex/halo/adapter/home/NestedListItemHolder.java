/*
 * Holds one HomeAdapter row built from a layout with a title, an image and a NestedListView.
 */
package com.beltebex.halo.adapter.home;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.widget.NestedListView;

class NestedListItemHolder {
    final HomeAdapter adapter;
    RelativeLayout layout;
    TextView titleView;
    ImageView imageView;
    NestedListView listView;

    NestedListItemHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
