/*
 * Turns batches from ImageRequestBuilder into BitmapLoader loads and relays the loader's events to
 * one ImageCallback. viewRequests maps each view to its in-flight requests. submit adds to it;
 * onLoaded and onFailed remove a request and drop a view once its set is empty; cancel and
 * cancelAll clear entries. Events go to the callback only while the request's view is still
 * reachable and a callback exists. The cache is the one handed to each load at submit time.
 */
package com.bralavo.trial;

import android.graphics.Bitmap;
import android.view.View;

import com.bralavo.cache.UrlImageCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.params.HttpParams;

public class ImageRequestManager implements LoadListener {

    private UrlImageCache cache;

    private final ImageCallback callback;
    
    /**
     * One builder is shared by every caller of request(), so only one batch can be built at a
     * time.
     */
    private final ImageRequestBuilder requestBuilder = new ImageRequestBuilder(this);

    /**
     * Views are strong keys here, so a view stays reachable while it has an entry, including the
     * empty set that cancel(View) leaves behind.
     */
    private final HashMap<View, Set<ImageRequest>> viewRequests =
            new HashMap<View, Set<ImageRequest>>();

    public ImageRequestManager(ImageCallback callback) {
        this.callback = callback;
        this.cache = new UrlImageCache.Default();
    }

    void submit(ImageRequest request, HttpParams httpParams) {
        // A request whose view is gone, or any request when callback is null, is neither tracked
        // nor loaded.
        if (request != null
                && request.viewRef != null
                && request.viewRef.get() != null
                && callback != null) {

            View view = request.viewRef.get();
            Set<ImageRequest> requests = viewRequests.get(view);

            if (requests == null) {
                requests = new HashSet<ImageRequest>();
                viewRequests.put(view, requests);
            }

            requests.add(request);

            // The loader receives the cache object current at this moment, together with the
            // params set on the builder for this batch.
            BitmapLoader.getInstance().load(request, cache, httpParams);
        }
    }

    public ImageRequestBuilder request(int requestId, View view) {
        requestBuilder.setTarget(requestId, view);
        return requestBuilder;
    }

    public void cancelAll() {
        // Iterator removal lets the sets and the map be emptied while they are walked. A request
        // whose view is gone is removed without a cancel call.
        for(Iterator<Map.Entry<View, Set<ImageRequest>>> entries = viewRequests.entrySet().iterator(); entries.hasNext();) {
            Map.Entry<View, Set<ImageRequest>> entry = entries.next();
            for(Iterator<ImageRequest> it = entry.getValue().iterator(); it.hasNext();) {
                ImageRequest request = it.next();
                if (request.viewRef != null && request.viewRef.get() != null) {
                    BitmapLoader.getInstance().cancel(request);
                }
                it.remove();
            }
            entries.remove();
        }
    }

    public void cancel(View forView) {
        Set<ImageRequest> pending = viewRequests.get(forView);
        if (pending != null && pending.size() > 0) {
            // Empties the view's set but leaves it mapped to the view. A later submit for the same
            // view reuses that set.
            for(Iterator<ImageRequest> it = pending.iterator(); it.hasNext();) {
                ImageRequest request = it.next();
                if (request.viewRef != null && request.viewRef.get() != null) {
                    BitmapLoader.getInstance().cancel(request);
                }
                it.remove();
            }
        }
    }

    public void setCache(UrlImageCache cache) {
        // Affects only loads submitted after this call.
        this.cache = cache;
    }

    @Override
    public void onStarted(LoadRequest request) {
        // Only ImageRequests are relayed. Starting a load changes no bookkeeping.
        if (request instanceof ImageRequest && callback != null) {
            ImageRequest imgReq = (ImageRequest)request;
            if (imgReq.viewRef != null && imgReq.viewRef.get() != null) {
                callback.onStart(imgReq.requestId,
                                 (View) imgReq.viewRef.get(),
                                  request.getUrl(),
                                  request.getFlags());
            }
        }
    }

    @Override
    public void onLoaded(LoadRequest request, Bitmap bmp) {
        if (request instanceof ImageRequest && callback != null) {
            ImageRequest imgReq = (ImageRequest)request;
            if (imgReq.viewRef != null && imgReq.viewRef.get() != null) {
                View view = imgReq.viewRef.get();
                // The request is removed before notifying, so inside the callback the view no
                // longer lists it. If it was the view's last request, the view's entry is gone
                // too.
                Set<ImageRequest> requestSet = viewRequests.get(view);
                if (requestSet != null) {
                    requestSet.remove(imgReq);
                    if (requestSet.isEmpty()) {
                        viewRequests.remove(view);
                    }
                }
                callback.onSuccess(imgReq.requestId,
                                   view,
                                   request.getUrl(),
                                   request.getFlags(),
                                   bmp);
            }
        }
    }

    @Override
    public void onFailed(LoadRequest request, Exception ex) {
        if (request instanceof ImageRequest && callback != null) {
            ImageRequest imgReq = (ImageRequest)request;
            if (imgReq.viewRef != null && imgReq.viewRef.get() != null) {
                View view = imgReq.viewRef.get();
                // Same cleanup as onLoaded, so a failed request no longer counts as in flight for
                // its view.
                Set<ImageRequest> requestSet = viewRequests.get(view);
                if (requestSet != null) {
                    requestSet.remove(imgReq);
                    if (requestSet.isEmpty()) {
                        viewRequests.remove(view);
                    }
                }
                callback.onError(imgReq.requestId,
                                 view,
                                 request.getUrl(),
                                 request.getFlags(),
                                 ex);
            }
        }
    }

    public UrlImageCache getCache() {
        return cache;
    }

}
