/*
 * Posted after a throttled click, it clears the controller's refreshing flag so the next click is
 * accepted again.
 */
package com.beltebex.halo.views.creates.impl.home;

class ClickResetRunnable implements Runnable {
    final ThrottledClickListener listener;

    ClickResetRunnable(ThrottledClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.refreshing = false;
    }
}
