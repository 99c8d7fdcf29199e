package com.bralavo.trial;

import android.graphics.Bitmap;

/**
 * Hears how a LoadRequest goes, on the UI thread.
 */
public interface LoadListener {
    void onStarted(LoadRequest request);
    void onLoaded(LoadRequest request, Bitmap bitmap);
    void onFailed(LoadRequest request, Exception e);
}
