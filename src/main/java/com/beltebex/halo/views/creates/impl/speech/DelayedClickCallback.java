/*
 * On any event, schedules a click on the mic button 50 ms later through the dialog's handler. The
 * index and payload are ignored.
 */
package com.beltebex.halo.views.creates.impl.speech;

import com.beltebex.halo.views.callback.IndexListener;

class DelayedClickCallback implements IndexListener {
    final VoiceInputDialog host;

    DelayedClickCallback(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public void onIndexed(int index, Object param) {
        this.host.handler.postDelayed(new DelayedClickTask(this), 50);
    }
}
