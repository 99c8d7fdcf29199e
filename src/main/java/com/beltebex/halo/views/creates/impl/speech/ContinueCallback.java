/*
 * Refreshes the volume display only while the dialog is still listening, so a callback that
 * arrives after listening stops changes nothing.
 */
package com.beltebex.halo.views.creates.impl.speech;

import com.beltebex.halo.views.callback.IndexListener;

class ContinueCallback implements IndexListener {
    final VoiceInputDialog host;

    ContinueCallback(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public void onIndexed(int index, Object param) {
        if (this.host.listening) {
            this.host.updateVolume();
        }
    }
}
