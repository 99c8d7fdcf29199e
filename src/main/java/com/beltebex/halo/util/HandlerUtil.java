package com.beltebex.halo.util;

import android.os.Handler;

public class HandlerUtil {

    // Run the task repeatedly every interval, starting now or after one interval.
    public static void postTask(Runnable r, int j, boolean flag) {
        // The Handler binds to the calling thread's Looper, so call this from a Looper thread; the
        // task runs there, every j milliseconds.
        Handler handler = new Handler();
        Runnable repeatRunnable = new RepeatingRunnable(handler, r, j);
        if (flag)
            handler.post(repeatRunnable);
        else {
            handler.postDelayed(repeatRunnable, j);
        }
    }
}
