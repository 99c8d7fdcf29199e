/*
 * Logs the recognizer's init code. For any nonzero code, it shows the speak prompt with the code
 * appended directly, with no separator, through the dialog's showText. Code 0 shows nothing.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

class SpeechInitListener implements InitListener {
    final VoiceInputDialog host;

    SpeechInitListener(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public void onInit(int code) {
        Log.d("tag", "SpeechRecognizer init() code = " + code);
        if (code != 0) {
            this.host.showText(new StringBuilder(String.valueOf(HaloUtils.getStringResource(this.host.activity, R.string.micropphone_plase_speak))).append(code).toString());
        }
    }
}
