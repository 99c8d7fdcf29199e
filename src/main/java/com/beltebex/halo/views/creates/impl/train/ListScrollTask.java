/*
 * Scrolls TrainListPage's ScrollView back to its top; bindTrainData posts it after the list is
 * rebuilt and resized.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.widget.ScrollView;

class ListScrollTask implements Runnable {
    final TrainListPage outer;

    ListScrollTask(TrainListPage outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
