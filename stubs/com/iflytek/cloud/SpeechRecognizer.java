// Stand-in for the iFlytek speech SDK's SpeechRecognizer: hears the words in the system property standin.heard.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * startListening takes the words from the system property standin.heard (set by the start driver
 * or a test before the microphone is tapped) and clears it, so the next tap hears nothing unless it
 * is set again. The listener hears, on the main looper: onBeginOfSpeech, onVolumeChanged, the words
 * as {"ws":[{"cw":[{"w":"..."}]}]} in one last onResult, then onEndOfSpeech; with no words,
 * onBeginOfSpeech and then onError 10118 ("no speech"), the code the cloud gives for silence.
 */
public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<String, String>();
    private boolean cancelled;

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final String heard = System.getProperty("standin.heard");
        System.clearProperty("standin.heard");
        Log.d("SpeechRecognizer", "heard: " + heard + " (" + parameters.get("language") + ")");
        cancelled = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                listener.onBeginOfSpeech();
                if (heard == null || heard.trim().isEmpty()) {
                    listener.onError(new SpeechError(10118, "您好像没有说话哦"));
                    return;
                }
                listener.onVolumeChanged(8);
                String json = "{\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(heard) + "}]}]}";
                listener.onResult(new RecognizerResult(json), true);
                listener.onEndOfSpeech();
            }
        });
        return 0;
    }

    public void cancel() {
        cancelled = true;
    }

    public void destroy() {
        cancelled = true;
    }
}
