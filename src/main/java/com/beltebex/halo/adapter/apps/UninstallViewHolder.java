/*
 * Caches one uninstall row's icon, title and button views so that recycled rows skip the lookups.
 */
package com.beltebex.halo.adapter.apps;

import android.widget.ImageView;
import android.widget.TextView;

class UninstallViewHolder {
    final UninstallAdapter adapter;
    ImageView iconView;
    TextView titleView;
    TextView uninstallButton;

    UninstallViewHolder(UninstallAdapter adapter) {
        this.adapter = adapter;
    }
}
