/*
 * Caches one constellation row's name view and toggle so that recycled rows skip the findViewById
 * lookups.
 */
package com.beltebex.halo.adapter.constellation;

import android.widget.TextView;
import android.widget.ToggleButton;

class ConstellationViewHolder {
    final ConstellationSettingsAdapter adapter;
    TextView nameView;
    ToggleButton toggle;

    ConstellationViewHolder(ConstellationSettingsAdapter adapter) {
        this.adapter = adapter;
    }
}
