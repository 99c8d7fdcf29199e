/*
 * Copies the watched field's text into two views on every change. Only onTextChanged acts; the
 * before and after callbacks are left empty.
 */
package com.beltebex.halo.a.cards;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class MirrorTextWatcher implements TextWatcher {
    final ResultAdapter panel;

    private final TextView primaryView;
    private final TextView mirrorView;

    MirrorTextWatcher(ResultAdapter panel, TextView primaryView, TextView mirrorView) {
        this.panel = panel;
        this.primaryView = primaryView;
        this.mirrorView = mirrorView;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        primaryView.setText(s.toString());
        mirrorView.setText(s.toString());
    }
}
