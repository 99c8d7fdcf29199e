package com.beltebex.halo.views.creates.impl.speech;

/**
 * Carries a start and end pair to updatePosition when run, e.g. from a handler post.
 */
class PositionRunnable implements Runnable {
    final VoiceInputDialog host;
    private final int start;
    private final int end;

    PositionRunnable(VoiceInputDialog voiceInputDialog, int i, int i2) {
        this.host = voiceInputDialog;
        this.start = i;
        this.end = i2;
    }

    @Override
    public void run() {
        this.host.updatePosition(this.start, this.end);
    }
}
