/*
 * Scrolls TrainResultPage's ScrollView back to its top; loadData posts it after filling and
 * resizing the list.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.widget.ScrollView;

class ResultScrollTask implements Runnable {
    final TrainResultPage outer;

    ResultScrollTask(TrainResultPage outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
