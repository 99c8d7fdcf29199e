/*
 * A LoadRequest that also carries the caller's request id and a weak reference to the target view,
 * so ImageRequestManager can route results back to the right view and id.
 */
package com.bralavo.trial;

import android.view.View;

import java.lang.ref.WeakReference;

class ImageRequest extends LoadRequest {

    final WeakReference<View> viewRef;
    final int requestId;

    public ImageRequest(
            LoadListener listener, 
            int requestId, 
            WeakReference<View> viewRef,
            String url, 
            int flags,
            String cacheSubDir) {
        super(listener, url, flags, cacheSubDir);
        this.requestId = requestId;
        this.viewRef = viewRef;
    }

}
