/*
 * Runs 500 ms after AutoStopRunnable and passes the gathered text to the dialog's TextCallback. It
 * does nothing if StartClickListener set userStopped before it ran.
 */
package com.beltebex.halo.views.creates.impl.speech;

class SubmitRunnable implements Runnable {
    final AutoStopRunnable task;

    SubmitRunnable(AutoStopRunnable autoStopRunnable) {
        this.task = autoStopRunnable;
    }

    @Override
    public void run() {
        if (!this.task.host.userStopped) {
            this.task.host.callback.onText(this.task.host.text);
        }
    }
}
