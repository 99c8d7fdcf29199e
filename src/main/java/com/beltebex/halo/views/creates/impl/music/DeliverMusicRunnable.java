/*
 * Passes a scanned file list to an IndexListener with index 0. LoadMusicRunnable posts it to
 * MusicPanel's handler, so the callback runs on that handler's thread instead of the scanning
 * thread.
 */
package com.beltebex.halo.views.creates.impl.music;

import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

class DeliverMusicRunnable implements Runnable {
    final LoadMusicRunnable loader;
    private final IndexListener callback;
    private final List list;

    DeliverMusicRunnable(LoadMusicRunnable loadMusicRunnable, IndexListener indexListener, List list) {
        this.loader = loadMusicRunnable;
        this.callback = indexListener;
        this.list = list;
    }

    @Override
    public void run() {
        // Index 0 is the value that SearchResultCallback treats as success.
        this.callback.onIndexed(0, this.list);
    }
}
