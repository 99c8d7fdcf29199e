/*
 * Carries a parsed business list onto the UI thread and hands it to the callback's onSuccess.
 */
package com.beltebex.halo.util;

import java.util.List;

@SuppressWarnings({"rawtypes"})
class BusinessSuccessRunnable implements Runnable {
    final DianpingFetchTask task;
    private final BusinessCallback callback;
    private final List businesses;

    BusinessSuccessRunnable(DianpingFetchTask task, BusinessCallback callback, List businesses) {
        this.task = task;
        this.callback = callback;
        this.businesses = businesses;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // The list is held raw, so it reaches onSuccess through an unchecked conversion.
        callback.onSuccess(businesses);
    }
}
