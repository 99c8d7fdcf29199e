package com.beltebex.halo.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Environment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import standin.MusicSite;

/**
 * Sound for the music and alarm jobs under Robolectric, whose MediaPlayer plays only the sources
 * it is told the length of ({@link ShadowMediaPlayer#addMediaInfo}): the music stand-in's song
 * clips and the alarm ringtone ({@link #playable}), and song files put on the device's storage
 * ({@link #onDevice}). For tests and the start driver; Robolectric forgets it after each test.
 */
public class Songs {

    /**
     * Lets the player play each song clip the music stand-in serves and the default alarm ringtone,
     * and turns the alarm volume up (Robolectric's device starts with every volume at 0, at which
     * the alarm screen stays silent).
     */
    public static void playable(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        for (Map.Entry<String, Integer> clip : MusicSite.clips().entrySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getKey()), new MediaInfo(clip.getValue(), 0));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new MediaInfo(30000, 0));
    }

    /** Puts a song file (a generated tone) into the device's music folder, playable by the player. */
    public static File onDevice(String fileName, int seconds) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(MusicSite.wav(seconds, 220 + (fileName.hashCode() & 0x1ff)));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new MediaInfo(seconds * 1000, 0));
        return file;
    }

    /**
     * For the start driver: {@link #playable} and the song files that stubs/data/device-music.tsv
     * lists (file name, seconds) on the device.
     */
    public static void setUp(Context context) throws IOException {
        playable(context);
        for (String line : Files.readAllLines(Paths.get("stubs", "data", "device-music.tsv"))) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                String[] song = line.split("\t");
                onDevice(song[0], Integer.parseInt(song[1].trim()));
            }
        }
    }
}
