/*
 * When the typed-out text finishes, starts the dialog's delayed hide through the listener held by
 * the owning SearchRunnable.
 */
package com.beltebex.halo.views.creates.impl.speech;

import com.beltebex.halo.util.Callback;

class SearchCallback implements Callback {
    final SearchRunnable task;

    SearchCallback(SearchRunnable task) {
        this.task = task;
    }

    @Override
    public void onFinished() {
        this.task.listener.host.delayedHide();
    }
}
