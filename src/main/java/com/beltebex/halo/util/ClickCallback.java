/*
 * Network-check listener for voice input. When online, it opens the voice input dialog anchored on
 * the stored view. When offline, it shows the network error on the stored activity.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.view.View;

import com.beltebex.halo.views.callback.NetworkListener;

class ClickCallback implements NetworkListener {
    final ClickListener listener;
    private final Activity activity;
    private final View view;

    ClickCallback(ClickListener listener, Activity activity, View v) {
        this.listener = listener;
        this.activity = activity;
        view = v;
    }

    @Override
    public void onOnline() {
        ClickHelper.runVerification(view, activity);
    }

    @Override
    public void onOffline() {
        HaloUtils.showNetworkError(activity);
    }
}
