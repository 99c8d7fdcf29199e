// Stand-in for the Baidu speech-synthesis SDK's AbstractPlayer: the state and audio queue SpeechPlayer plays from.
package com.baidu.speechsynthesizer.player;

import com.baidu.speechsynthesizer.callback.SynthesizerCallback;
import com.baidu.speechsynthesizer.params.SynthesizerParams;

import java.util.LinkedList;

public abstract class AbstractPlayer {

    /** Audio segments from the synthesizer; end is set once the last one is queued. */
    static class AudioQueue {
        final LinkedList<byte[]> segments = new LinkedList<byte[]>();
        boolean end;

        synchronized boolean hasData() {
            return !segments.isEmpty();
        }

        synchronized boolean isEnd() {
            return end && segments.isEmpty();
        }

        synchronized byte[] next() {
            return segments.poll();
        }
    }

    final SynthesizerParams params;
    final SynthesizerCallback callback;
    final PlayerListener listener;
    final AudioQueue queue = new AudioQueue();

    volatile boolean running, started, stopped, paused, waitingForData, allDataEnqueued;

    protected AbstractPlayer(SynthesizerParams params, SynthesizerCallback callback, PlayerListener listener) {
        this.params = params;
        this.callback = callback;
        this.listener = listener;
    }

    public abstract void start();

    public abstract void setStreamType(int streamType);

    public abstract void pause();

    public abstract void stop();
}
