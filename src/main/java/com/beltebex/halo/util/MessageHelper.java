package com.beltebex.halo.util;

import android.app.Activity;

/**
 * Short messages to the user, shown as a toast from any thread.
 */
public class MessageHelper {

    public static void showMessage(Activity activity, String message) {
        HaloUtils.showToast(activity, message);
    }

    public static void show(Activity activity, String message) {
        showMessage(activity, message);
    }
}
