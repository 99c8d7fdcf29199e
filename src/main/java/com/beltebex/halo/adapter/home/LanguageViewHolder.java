/*
 * Caches the name text and toggle of one language row for LanguageAdapter.
 */
package com.beltebex.halo.adapter.home;

import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * 语言设置holder
 */
class LanguageViewHolder {

    final LanguageAdapter adapter;
    TextView nameView;
    ToggleButton toggle;
    
    LanguageViewHolder(LanguageAdapter adapter) {
        this.adapter = adapter;
    }
}
