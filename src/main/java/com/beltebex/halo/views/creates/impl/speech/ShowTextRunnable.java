/*
 * Shows its text in the dialog's single shared toast. Setting the text on the reused Toast
 * replaces the previous message instead of queuing a new toast.
 */
package com.beltebex.halo.views.creates.impl.speech;

class ShowTextRunnable implements Runnable {
    final VoiceInputDialog host;
    private final String text;

    ShowTextRunnable(VoiceInputDialog voiceInputDialog, String text) {
        this.host = voiceInputDialog;
        this.text = text;
    }

    @Override
    public void run() {
        this.host.toast.setText(this.text);
        this.host.toast.show();
    }
}
