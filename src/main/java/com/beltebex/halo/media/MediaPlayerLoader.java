/*
 * Loads an app asset into a MediaPlayer through chained steps that must run in the order load()
 * uses. createPlayer reuses the player given to the constructor or creates one, and openAsset
 * opens the asset's descriptor. setDataSource passes the descriptor's offset and length to the
 * player and attaches the completion listener if one was given. setDataSource closes the
 * descriptor in its finally block, so calling it again needs a fresh openAsset first. getPlayer
 * returns the player unprepared.
 */
package com.beltebex.halo.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlayerLoader {

    private Context context;
    private String assetName;
    private MediaPlayer.OnCompletionListener listener;
    private MediaPlayer player;
    private AssetFileDescriptor fileDescriptor;

    public MediaPlayerLoader(Context context,
                             String assetName,
                             MediaPlayer.OnCompletionListener listener,
                             MediaPlayer player) {
        this.context = context;
        this.assetName = assetName;
        this.player = player;
        this.listener = listener;
    }

    public MediaPlayerLoader createPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return this;
    }

    public MediaPlayerLoader openAsset() throws IOException {
        fileDescriptor = context.getAssets().openFd(assetName);
        return this;
    }

    public MediaPlayerLoader setDataSource() throws IOException {
        try {
            player.setDataSource(
                    fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
        } finally {
            fileDescriptor.close();
        }
        // With a null listener, any listener already set on a reused player stays in place.
        if (listener != null) {
            player.setOnCompletionListener(listener);
        }
        return this;
    }

    public MediaPlayerLoader load() throws IOException {
        return createPlayer()
                .openAsset()
                .setDataSource();
    }

    public MediaPlayer getPlayer() {
        return player;
    }
}
