/*
 * setupMusicList passes this listener to AudioPlayer. When a track ends, it resets the panel
 * through stopPlayback.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicPanel host;

    PlaybackCompletionListener(MusicPanel musicPanel) {
        this.host = musicPanel;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.host.stopPlayback();
    }
}
