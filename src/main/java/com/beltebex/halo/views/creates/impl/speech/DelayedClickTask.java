/*
 * Performs the delayed click on the dialog's mic button, which runs whatever click listener the
 * button holds.
 */
package com.beltebex.halo.views.creates.impl.speech;

class DelayedClickTask implements Runnable {
    final DelayedClickCallback callback;

    DelayedClickTask(DelayedClickCallback delayedClickCallback) {
        this.callback = delayedClickCallback;
    }

    @Override
    public void run() {
        this.callback.host.micButton.performClick();
    }
}
