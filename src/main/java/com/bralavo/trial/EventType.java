package com.bralavo.trial;

import android.util.Log;

/**
 * Kinds of trial events ToastCompat logs, each with its log priority.
 */
public enum EventType {
    DEFAULT(Log.WARN),
    TICK(Log.DEBUG);

    public static final EventType defaultType = DEFAULT;

    final int priority;

    EventType(int priority) {
        this.priority = priority;
    }
}
