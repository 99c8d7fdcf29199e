/*
 * Ends a listening session only once. It plays the cue sound, resets the dialog, sets
 * submitScheduled and, 500 ms later, posts a SubmitRunnable that delivers the text.
 */
package com.beltebex.halo.views.creates.impl.speech;

class AutoStopRunnable implements Runnable {
    final VoiceInputDialog host;

    AutoStopRunnable(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public void run() {
        // While submitScheduled stays true, later runs do nothing, so the text is submitted at
        // most once.
        if (!this.host.submitScheduled) {
            this.host.playStartSound();
            this.host.resetState();
            this.host.submitScheduled = true;
            this.host.handler.postDelayed(new SubmitRunnable(this), 500);
        }
    }
}
