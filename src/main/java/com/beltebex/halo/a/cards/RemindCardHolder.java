/*
 * View holder for a reminder card's container, title, time, repeat text and icon, set after
 * construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RemindCardHolder {
    RelativeLayout container;
    TextView titleView;
    TextView timeView;
    TextView repeatView;
    ImageView iconView;

    final ResultAdapter panel;

    RemindCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
