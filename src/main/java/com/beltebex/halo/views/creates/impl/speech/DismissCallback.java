/*
 * Closes the voice dialog for any event. It stops the recognizer first so recognition has ended
 * before the dialog is dismissed.
 */
package com.beltebex.halo.views.creates.impl.speech;

import com.beltebex.halo.views.callback.IndexListener;

class DismissCallback implements IndexListener {
    final VoiceInputDialog host;

    DismissCallback(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public void onIndexed(int index, Object param) {
        this.host.stopRecognizer();
        this.host.dialog.dismiss();
    }
}
