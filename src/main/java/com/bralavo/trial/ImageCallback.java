/*
 * Receives start, success and error events for image loads, each tagged with the caller's request
 * id, target view, url and flags.
 */
package com.bralavo.trial;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageCallback {

    void onStart(int requestId, View view, String url, int flags);
    void onSuccess(int requestId, View view, String url, int flags, Bitmap bmp);
    void onError(int requestId, View view, String url, int flags, Exception e);
    
}
