/*
 * Caches the header letter view and the name view of one city row for CityAdapter.
 */
package com.beltebex.halo.adapter.home;

import android.widget.TextView;

/**
 * 城市列表 view holder
 */
class CityViewHolder {
    final CityAdapter adapter;
    TextView alphaView;
    TextView nameView;

    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }
}
