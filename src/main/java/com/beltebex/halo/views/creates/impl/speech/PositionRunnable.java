package com.beltebex.halo.views.creates.impl.speech;

/**
 * Carries an x and y pair to updatePosition when run, e.g. from a handler post.
 */
class PositionRunnable implements Runnable {
    final VoiceInputDialog host;
    private final int x;
    private final int y;

    PositionRunnable(VoiceInputDialog voiceInputDialog, int x, int y) {
        this.host = voiceInputDialog;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        this.host.updatePosition(this.x, this.y);
    }
}
