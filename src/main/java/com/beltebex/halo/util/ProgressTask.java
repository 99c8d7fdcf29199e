/*
 * Runs on the Timer's thread every second and asks ProgressHandler to refresh only while audio is
 * playing and the user is not holding the seek bar, so a drag is not overwritten.
 */
package com.beltebex.halo.util;

import java.util.TimerTask;

class ProgressTask extends TimerTask {

    final AudioPlayer audioPlayer;

    ProgressTask(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void run() {
        if (audioPlayer.mediaPlayer != null && audioPlayer.mediaPlayer.isPlaying() && !audioPlayer.seekBar.isPressed()) {
            audioPlayer.progressHandler.sendEmptyMessage(0);
        }
    }
}
