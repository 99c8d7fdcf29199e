package com.beltebex.halo.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the song files in the music folder of the device's external storage.
 */
public class LocalMusicScanner {

    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wma", ".wav", ".aac", ".m4a", ".ogg", ".flac", ".amr", ".mid"};

    /**
     * Audio files in the music folder and all folders below it; an empty list when the storage is
     * missing or holds no music folder.
     */
    public static List<File> scan() {
        List<File> files = new ArrayList<File>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (isAudio(child.getName())) {
                files.add(child);
            }
        }
    }

    private static boolean isAudio(String fileName) {
        String lowerName = fileName.toLowerCase(Locale.US);
        for (String extension : AUDIO_EXTENSIONS) {
            if (lowerName.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
