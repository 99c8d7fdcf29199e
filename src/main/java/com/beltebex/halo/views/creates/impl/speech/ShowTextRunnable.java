package com.beltebex.halo.views.creates.impl.speech;

class ShowTextRunnable implements Runnable {
    final VoiceInputDialog host;
    private final String text;

    ShowTextRunnable(VoiceInputDialog voiceInputDialog, String str) {
        this.host = voiceInputDialog;
        this.text = str;
    }

    @Override
    public void run() {
        // Reuses the dialog's one toast, setting its text before each show.
        this.host.toast.setText(this.text);
        this.host.toast.show();
    }
}
