/*
 * View holder for a text card's single view.
 */
package com.beltebex.halo.a.cards;

import android.widget.TextView;

class TextCardHolder {
    TextView textView;

    final ResultAdapter panel;

    TextCardHolder(ResultAdapter panel) {
        this.panel = panel;
    }
}
