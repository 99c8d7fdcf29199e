/*
 * Starts a listening session on click. It refreshes the volume display, hides the tips layout and
 * calls the dialog's startListening.
 */
package com.beltebex.halo.views.creates.impl.speech;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final VoiceInputDialog host;

    StopClickListener(VoiceInputDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.updateVolume();
        this.host.tipsLayout.setVisibility(View.GONE);
        this.host.startListening();
    }
}
