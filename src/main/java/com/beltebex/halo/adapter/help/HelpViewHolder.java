/*
 * Holds the title and example text views of one help row, cached by HelpAdapter as the row view's
 * tag.
 */
package com.beltebex.halo.adapter.help;

import android.widget.TextView;

/**
 * 帮助列表 view holder
 */
class HelpViewHolder {
    final HelpAdapter adapter;
    /**标题*/
    TextView titleView;
    /**例子*/
    TextView exampleView;

    HelpViewHolder(HelpAdapter adapter) {
        this.adapter = adapter;
    }
}
