// Stand-in for the Baidu speech-synthesis SDK's SpeechSynthesizer: records and logs what it would say.
package com.baidu.speechsynthesizer;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** The text of the last speak() call of any synthesizer, for tests and the start driver. */
    public static volatile String lastSpoken;

    private final SpeechSynthesizerListener listener;
    private final Map<String, String> params = new HashMap<String, String>();
    private int audioStreamType;

    public SpeechSynthesizer(Context context, String holder, SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /** Returns 0 (success) after recording the text. */
    public int speak(String text) {
        lastSpoken = text;
        Log.i("SpeechSynthesizer", "speak: " + text + " " + params);
        return 0;
    }
}
