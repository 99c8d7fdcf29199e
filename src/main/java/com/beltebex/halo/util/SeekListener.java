/*
 * Turns seek bar changes into a target time and seeks the shared player there when the user lets
 * go.
 */
package com.beltebex.halo.util;

import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener {

    int seekPosition;
    final AudioPlayer audioPlayer;

    SeekListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Runs on every change, not only user drags; with a duration of 200000 ms, progress 50 and
        // a max of 100, the target is 100000 ms.
        seekPosition = audioPlayer.mediaPlayer.getDuration() * progress
                / seekBar.getMax();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 开始拖动滚动条
    }

    /**
     * Seeking only on release means a single seek per drag instead of one for each intermediate
     * position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 停止拖动滚动条
        audioPlayer.mediaPlayer.seekTo(seekPosition);
    }
}
