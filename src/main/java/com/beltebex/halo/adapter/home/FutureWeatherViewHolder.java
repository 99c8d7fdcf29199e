/*
 * Caches a forecast row's day, icon and temperature views together with the day last bound, as the
 * tag FutureWeatherAdapter reads back when the row is recycled.
 */
package com.beltebex.halo.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.main.FutherDaysWeatherVo;

public final class FutureWeatherViewHolder {

    final FutureWeatherAdapter adapter;
    FutherDaysWeatherVo day;
    TextView lowView;
    TextView dayView;
    TextView highView;
    ImageView iconView;

    public FutureWeatherViewHolder(FutureWeatherAdapter adapter) {
        this.adapter = adapter;
    }
}
