/*
 * Stops and releases a player as soon as it finishes, so one-shot sounds free themselves.
 */
package com.beltebex.halo.util;

import android.media.MediaPlayer;

class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
