/*
 * Runs on a worker thread. It applies the shared voice parameters, speaks the text, and logs a
 * described error for any nonzero result.
 */
package com.beltebex.halo.util;

import android.util.Log;

class SpeakTask implements Runnable {
    private final String text;

    SpeakTask(String m) {
        text = m;
    }

    @Override
    public void run() {
        SpeechHelper.setSpeechParams();
        int result = SpeechHelper.synthesizer.speak(text);
        if (result != 0)
            Log.e("speechSynthesizer", SpeechHelper.describeError(result));
    }
}
