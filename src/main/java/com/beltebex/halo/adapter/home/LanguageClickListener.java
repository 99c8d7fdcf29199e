/*
 * Handles a tap on a language toggle: when the tap leaves it checked, the adapter selects this
 * row's language and the toggle is disabled so it cannot be turned off again; a tap that leaves it
 * unchecked does nothing.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;
import android.widget.ToggleButton;

import com.beltebex.halo.model.settings.LanguageSettings;

/**
 * 语言设置监听
 */
class LanguageClickListener implements View.OnClickListener {

    final LanguageAdapter adapter;
    private final LanguageSettings language;

    LanguageClickListener(LanguageAdapter adapter, LanguageSettings language) {
        this.adapter = adapter;
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        ToggleButton button = (ToggleButton) v;
        if(button.isChecked()) {
            adapter.selectLanguage(language.getValue());
            button.setEnabled(false);
        } 
    }
}
