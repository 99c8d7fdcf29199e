/*
 * Return-view click handler for the language page that delegates to closePage, which sets result
 * 1100 and finishes.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

class LanguageCloseListener implements View.OnClickListener {
    final LanguageSettingsPage owner;

    LanguageCloseListener(LanguageSettingsPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.closePage();
    }
}
