/*
 * Holds a HomeAdapter row's text view together with the map data result bound to it.
 */
package com.beltebex.halo.adapter.home;

import android.widget.TextView;

import com.beltebex.halo.model.result.HomeMapDataResultVO;

class MapDataViewHolder {
    final HomeAdapter adapter;
    HomeMapDataResultVO result;
    TextView textView;

    MapDataViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
