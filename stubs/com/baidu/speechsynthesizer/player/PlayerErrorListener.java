// Stand-in for the Baidu speech-synthesis SDK's PlayerErrorListener: a MediaPlayer error stops playback and is reported.
package com.baidu.speechsynthesizer.player;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    private final SpeechPlayer player;

    PlayerErrorListener(SpeechPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.listener.onError(player, what);
        player.stopPlayback(false, false);
        return true;
    }
}
