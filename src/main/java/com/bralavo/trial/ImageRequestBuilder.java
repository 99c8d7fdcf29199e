/*
 * Collects image downloads for one request id and view, then hands them to ImageRequestManager in
 * one batch. The manager reuses a single builder. request() calls setTarget, which clears the
 * batch and the HTTP params, and submitAll resets the target to -1 with no view. A batch must
 * therefore be filled and submitted before the next request() call.
 */
package com.bralavo.trial;

import android.text.TextUtils;
import android.view.View;

import com.bralavo.widget.adapters.UrlImageAdapter;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.params.HttpParams;

public class ImageRequestBuilder implements UrlImageAdapter.Request {
    
    private final Set<ImageRequest> pending;
    final ImageRequestManager owner;
    
    private int requestId;
    private WeakReference<View> viewRef;
    
    private HttpParams httpParams;
    
    ImageRequestBuilder(ImageRequestManager owner) {
        this.owner = owner;
        pending = new HashSet<ImageRequest>();
        httpParams = null;
    }
    
    @Override
    public void download(String url) {
        download(url, 0);
    }
    
    @Override
    public void download(String url, int flags) {
        enqueue(url, flags, null);
    }
    
    @Override
    public void setHttpParams(HttpParams params) {
        // Applies to every request in the batch at submitAll. setTarget clears it, so call this
        // after request(), not before.
        this.httpParams = params;
    }

    private void enqueue(String url, int flags, String cacheSubDir) {
        // Null or empty urls are dropped. Each request captures the requestId and viewRef current
        // at this moment.
        if (!TextUtils.isEmpty(url)) {
            pending.add(new ImageRequest(owner, requestId, viewRef, url, flags, cacheSubDir));
        }
    }
    
    public int pendingCount() {
        return pending != null ? pending.size() : 0;
    }

    void setTarget(int requestId, View view) {
        this.requestId = requestId;
        if (view != null) {
            this.viewRef = new WeakReference<View>(view);
        } else {
            this.viewRef = null;
        }
        pending.clear();
        this.httpParams = null;
    }

    public void submitAll() {
        if (pending != null && pending.size() > 0) {
            for (ImageRequest request : pending) {
                owner.submit(request, httpParams);
            }
        }
        // Ends the batch even when nothing was pending.
        setTarget(-1, null);
    }
}
