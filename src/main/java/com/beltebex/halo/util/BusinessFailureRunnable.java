/*
 * Posted to the UI thread when a business fetch fails, and reports status -1 with a null body.
 */
package com.beltebex.halo.util;

class BusinessFailureRunnable implements Runnable {
    final DianpingFetchTask task;
    private final BusinessCallback callback;

    BusinessFailureRunnable(DianpingFetchTask task, BusinessCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(-1, null);
    }
}
