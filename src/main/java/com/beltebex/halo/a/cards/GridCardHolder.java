/*
 * View holder for a grid card. Its view fields start null and are assigned after construction;
 * only panel is fixed by the constructor.
 */
package com.beltebex.halo.a.cards;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.widget.NestedGridView;

class GridCardHolder {
    TextView titleView;
    NestedGridView gridContainer;
    RelativeLayout container;
    GridView gridView;
    View emptyView;

    final ResultAdapter panel;

    GridCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
