/*
 * View holder for a weather card's text, icon and forecast grid views, plus the weather result it
 * shows. All are set after construction.
 */
package com.beltebex.halo.a.cards;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.result.WeatherDataResultVo;

class WeatherCardHolder {
    TextView cityView;
    TextView descView;
    TextView tempView;
    ImageView iconView;
    ImageView refreshView;
    GridView forecastGrid;

    WeatherDataResultVo weather;

    final ResultAdapter panel;

    WeatherCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
