/*
 * Holds a HomeAdapter weather row: day, icon, high and low temperature views, a grid, a panel view
 * and the weather result bound to it.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.result.WeatherDataResultVo;

class WeatherViewHolder {
    final HomeAdapter adapter;
    WeatherDataResultVo weather;
    TextView dayView;
    ImageView iconView;
    GridView gridView;
    TextView highView;
    TextView lowView;
    View panel;

    WeatherViewHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
