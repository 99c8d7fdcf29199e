package com.bralavo.trial;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows the trial notices: a toast for the user and a log line for the developer.
 */
public final class ToastCompat {

    /**
     * Log tag of the trial notices.
     */
    public static final String secondaryLookupName = "BralaVo";

    private ToastCompat() {
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void invokeStringMethod(String tag, EventType type, String message) {
        Log.println(type.priority, tag, message);
    }

    public static void handleEvent(String tag, EventType type, String message) {
        invokeStringMethod(tag, type, message);
    }
}
