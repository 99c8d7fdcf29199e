/*
 * Click handler that, on each click, starts the network check with a ClickCallback bound to the
 * same activity and anchor view.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.view.View;

class ClickListener implements View.OnClickListener {
    private final Activity activity;
    private final View view;

    ClickListener(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HaloUtils.runActionTask(activity, new ClickCallback(this, activity, view));
    }
}
