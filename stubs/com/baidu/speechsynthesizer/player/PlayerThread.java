// Stand-in for the Baidu speech-synthesis SDK's PlayerThread: the looper thread whose PlayerHandler feeds SpeechPlayer.
package com.baidu.speechsynthesizer.player;

import android.os.HandlerThread;

class PlayerThread extends HandlerThread {
    final SpeechPlayer player;

    PlayerThread(SpeechPlayer player, String name) {
        super(name);
        this.player = player;
    }

    @Override
    protected void onLooperPrepared() {
        player.handler = new PlayerHandler(this, getLooper());
        player.handler.sendEmptyMessage(PlayerHandler.MSG_PLAY_NEXT);
    }
}
