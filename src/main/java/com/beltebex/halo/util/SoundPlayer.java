/*
 * Plays short sound files when the user setting allows it, with that setting stored in the
 * SysParams preferences.
 */
package com.beltebex.halo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.beltebex.halo.media.MediaPlayerLoader;

import java.io.IOException;

public class SoundPlayer {

    public static MediaPlayer mediaPlayer = null;

    /**
     * Returns null when sound is disabled. The player prepares synchronously and releases itself
     * on completion; if prepare or start throws, it is released here and the exception is passed
     * on.
     */
    public static MediaPlayer playSound(Context context, String filename) throws IOException {
        MediaPlayer player = null;
        if (isSoundEnabled(context)) {
            player = new MediaPlayerLoader(context, filename, new ReleaseOnCompletionListener(), null).load().getPlayer();
            try {
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                player.release();
                throw e;
            }
        }
        return player;
    }

    /**
     * A missing key is first written as true, so sound counts as enabled until it is turned off
     * and the first call already reads true.
     */
    public static boolean isSoundEnabled(Context context) {
        SharedPreferences sharedRef = context.getSharedPreferences("SysParams", Context.MODE_PRIVATE);
        if (!sharedRef.contains("enable_sound")) {
            SharedPreferences.Editor sharedRefEdit = sharedRef.edit();
            sharedRefEdit.putBoolean("enable_sound", true);
            sharedRefEdit.commit();
        }
        return sharedRef.getBoolean("enable_sound", false);
    }
}
