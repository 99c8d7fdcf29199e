/*
 * Marks the session as stopped by the user and resets the dialog. The flag makes a pending
 * SubmitRunnable skip delivering the text.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final VoiceInputDialog host;

    StartClickListener(VoiceInputDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.userStopped = true;
        this.host.resetState();
    }
}
