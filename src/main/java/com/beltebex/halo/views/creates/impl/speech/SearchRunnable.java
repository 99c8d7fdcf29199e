/*
 * Passes the recognized text, the tips view and 50 to HaloUtils.typewriterEffect, together with a
 * SearchCallback so the dialog's delayed hide starts once that effect finishes.
 */
package com.beltebex.halo.views.creates.impl.speech;

import com.beltebex.halo.util.HaloUtils;

class SearchRunnable implements Runnable {
    final RecognizerResultListener listener;

    SearchRunnable(RecognizerResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HaloUtils.typewriterEffect(this.listener.host.tips, this.listener.host.text, 50, new SearchCallback(this));
    }
}
