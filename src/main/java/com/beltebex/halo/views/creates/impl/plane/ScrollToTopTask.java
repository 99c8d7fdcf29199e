/*
 * Posted by showResults so the result ScrollView jumps back to its top once the new list height is
 * in place.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.view.View;

class ScrollToTopTask implements Runnable {
    final         PlaneResultView owner;

    ScrollToTopTask(PlaneResultView planeResultView) {
        owner = planeResultView;
    }

    @Override
    public void run() {
        owner.scHello.fullScroll(View.FOCUS_UP);
    }
}
