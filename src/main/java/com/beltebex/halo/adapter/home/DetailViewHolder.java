/*
 * Holds the views of one HomeAdapter row: a title and subtitle text plus two further views kept as
 * plain View references.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;
import android.widget.TextView;

class DetailViewHolder {
    final HomeAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    View firstView;
    View secondView;
    
    DetailViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
