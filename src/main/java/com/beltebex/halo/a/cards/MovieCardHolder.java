/*
 * View holder for a movie card's title, summary and poster, assigned after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.ImageView;
import android.widget.TextView;

class MovieCardHolder {
    TextView titleView;
    TextView summaryView;
    ImageView posterView;

    final ResultAdapter panel;

    MovieCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
