/*
 * Shows a short Toast; HaloUtils.showToast posts it to the activity's UI thread.
 */
package com.beltebex.halo.util;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    ToastRunnable(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    public void run() {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(context, msg, 0).show();
    }

    private final String msg;
    private final Context context;
}
