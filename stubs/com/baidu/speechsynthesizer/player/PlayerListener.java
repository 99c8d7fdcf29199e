// Stand-in for the Baidu speech-synthesis SDK's PlayerListener: playback state callbacks.
package com.baidu.speechsynthesizer.player;

public interface PlayerListener {
    void onStart(AbstractPlayer player);

    void onPause(AbstractPlayer player);

    void onResume(AbstractPlayer player);

    void onStop(AbstractPlayer player);

    void onError(AbstractPlayer player, int code);
}
