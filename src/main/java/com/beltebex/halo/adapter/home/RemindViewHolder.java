/*
 * Caches the five text views of one reminder row, including allView, which RemindAdapter passes to
 * setVisibleIf with false.
 */
package com.beltebex.halo.adapter.home;

import android.widget.TextView;

/**
 * 提醒列表 view holder
 */
class RemindViewHolder {
    final RemindAdapter adapter;
    TextView allView;
    TextView titleView;
    TextView contentView;
    TextView dateView;
    TextView timeView;

    RemindViewHolder(RemindAdapter adapter) {
        this.adapter = adapter;
    }
}
