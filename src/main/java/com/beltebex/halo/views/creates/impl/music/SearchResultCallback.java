/*
 * Receives the local file list and notifies the panel's ItemListener with the item view. It then
 * filters the files by keyword, and when any file matches it selects the first one, shows its name
 * and builds the player and list.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.util.Log;

import com.beltebex.halo.views.callback.IndexListener;

import java.io.File;
import java.util.List;

class SearchResultCallback implements IndexListener {
    final MusicPanel host;

    SearchResultCallback(MusicPanel host) {
        this.host = host;
    }

    @Override
    public void onIndexed(int index, Object param) {
        // Only index 0 with a non-null list counts as success; anything else is just logged.
        if (index == 0 && param != null) {
            // The listener is notified before filtering, so it fires even when no file matches.
            this.host.listener.onItemClick(this.host.itemView, "", null);
            List<File> files = (List<File>) param;
            this.host.musicItems = this.host.filterLocalMusic(files, this.host.keywords);
            // With no matches, currentMusic, the player and the adapter all stay unset.
            if (this.host.musicItems != null && this.host.musicItems.size() != 0) {
                this.host.currentMusic = this.host.musicItems.get(0);
                this.host.showSongInfo(this.host.currentMusic.getName(), this.host.currentMusic.getSinger());
                this.host.setupMusicList(this.host.musicItems);
            }
        } else {
            Log.e("file", "搜索本地音乐失败啦！");
        }
    }
}
