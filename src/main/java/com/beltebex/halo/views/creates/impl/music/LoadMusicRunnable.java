/*
 * Runs on a worker thread. It scans for local music files, stores the list in the static
 * GeoCache.cachedFiles so later loads can skip the scan, and posts the result back through the
 * panel's handler.
 */
package com.beltebex.halo.views.creates.impl.music;

import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.util.LocalMusicScanner;
import com.beltebex.halo.views.callback.IndexListener;

import java.io.File;
import java.util.List;

class LoadMusicRunnable implements Runnable {
    final MusicPanel host;
    private final IndexListener callback;

    LoadMusicRunnable(MusicPanel host, IndexListener callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<File> files = GeoCache.cachedFiles = LocalMusicScanner.scan();
        // Posting moves delivery from the worker thread to the handler's thread, where view
        // updates can run.
        this.host.handler.post(new DeliverMusicRunnable(this, this.callback, files));
    }
}
