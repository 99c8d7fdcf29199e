/*
 * Toggles the sliding menu at most once per 500 ms. The controller's refreshing flag blocks
 * further clicks until ClickResetRunnable, posted on the controller's handler, clears it. Clicks
 * in between are dropped, not queued.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

import com.beltebex.halo.location.AppState;

class ThrottledClickListener implements View.OnClickListener {
    final HomeCardsController owner;

    ThrottledClickListener(HomeCardsController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!owner.refreshing) {
            owner.refreshing = true;
            AppState.slidingMenu.toggle();
            owner.handler.postDelayed(new ClickResetRunnable(this), 500L);
        }
    }
}
