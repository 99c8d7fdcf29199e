/*
 * Forwards a guide button click to the adapter's listener as index 1 with no payload, and does
 * nothing when no listener is set.
 */
package com.beltebex.halo.guide;

import android.view.View;

class GuideButtonListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    GuideButtonListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onIndexed(1, null);
        }
    }
}
