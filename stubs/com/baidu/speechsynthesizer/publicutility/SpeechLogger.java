// Stand-in for the Baidu speech-synthesis SDK's SpeechLogger: debug and verbose log lines.
package com.baidu.speechsynthesizer.publicutility;

import android.util.Log;

public class SpeechLogger {
    private static final String TAG = "SpeechSynthesizer";

    public static void logD(String message) {
        Log.d(TAG, message);
    }

    public static void logV(String message) {
        Log.v(TAG, message);
    }
}
