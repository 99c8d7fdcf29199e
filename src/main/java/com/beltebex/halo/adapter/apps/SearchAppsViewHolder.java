/*
 * Caches one search row's icon, name and download views so that recycled rows skip the
 * findViewById lookups.
 */
package com.beltebex.halo.adapter.apps;

import android.widget.ImageView;
import android.widget.TextView;

class SearchAppsViewHolder {
    final SearchAppsAdapter adapter;
    ImageView appIcon;
    TextView appName;
    ImageView downloadIcon;

    SearchAppsViewHolder(SearchAppsAdapter adapter) {
        this.adapter = adapter;
    }
}
