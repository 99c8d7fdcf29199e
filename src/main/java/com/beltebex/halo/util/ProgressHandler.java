/*
 * Runs on the handler's thread each time ProgressTask signals, and moves the SeekBar and both time
 * labels to the player's current position. With a seek bar max of 100, a position of 30000 ms and
 * a duration of 120000 ms, progress becomes 25.
 */
package com.beltebex.halo.util;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

    final AudioPlayer audioPlayer;

    ProgressHandler(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        int position = audioPlayer.mediaPlayer.getCurrentPosition();
        int duration = audioPlayer.mediaPlayer.getDuration();
        // A duration of zero or less means none is known yet, and skipping that case avoids
        // dividing by it.
        if (duration > 0) {
            long pos = audioPlayer.seekBar.getMax() * position / duration;
            audioPlayer.seekBar.setProgress((int) pos);
            audioPlayer.currentTimeView.setText(audioPlayer.formatTime(audioPlayer.mediaPlayer
                    .getCurrentPosition()));
            audioPlayer.durationView.setText(audioPlayer.formatTime(audioPlayer.mediaPlayer.getDuration()));
        }
    }
}
