/*
 * An IndexListener that ignores every event. It can be passed where a non-null callback is wanted
 * but no follow-up is needed.
 */
package com.beltebex.halo.views.creates.impl.speech;

import com.beltebex.halo.views.callback.IndexListener;

class NoopCallback implements IndexListener {
    final VoiceInputDialog host;

    NoopCallback(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public void onIndexed(int index, Object param) {
    }
}
