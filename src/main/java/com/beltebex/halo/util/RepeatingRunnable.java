/*
 * Reschedules itself: each run posts the task, then posts itself again after intervalMillis, so
 * the task repeats on that handler with no stop condition here.
 */
package com.beltebex.halo.util;

import android.os.Handler;

class RepeatingRunnable implements Runnable {
    private final Handler handler;
    private final Runnable task;
    private final int intervalMillis;

    RepeatingRunnable(Handler h, Runnable r, int j) {
        handler = h;
        task = r;
        intervalMillis = j;
    }

    @Override
    public void run() {
        handler.post(task);
        handler.postDelayed(this, intervalMillis);
    }
}
