/*
 * Return-view handler for the subscription page. closePage sets result 1200, finishes, and plays
 * the zoom transition.
 */
package com.beltebex.halo.views.creates.impl.home;

import android.view.View;

class SubscriptionCloseListener implements View.OnClickListener {
    final SubscriptionPage owner;

    SubscriptionCloseListener(SubscriptionPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.closePage();
    }
}
