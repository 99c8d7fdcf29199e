/*
 * Adapts ItemListener to ResultListener for the cards SemanticDispatcher starts. A click wraps the
 * clicked view into a view result carrying the stored action. A cancel sends nothing.
 */
package com.beltebex.halo.util;

import android.view.View;

import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;

class ViewCallback implements ItemListener {
    private final ResultListener listener;
    final SemanticDispatcher handler;
    private final String action;

    ViewCallback(SemanticDispatcher handler, ResultListener listener, String action) {
        this.listener = listener;
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void onItemClick(View view, String index, Object object) {
        SemanticDispatcher.sendViewResult(listener, view, action);
    }

    @Override
    public void onCancel() {
        // nothing
    }
}
