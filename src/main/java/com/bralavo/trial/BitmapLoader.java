package com.bralavo.trial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bralavo.cache.UrlImageCache;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpParams;

/**
 * Loads bitmaps for requests: from the cache's memory at once, otherwise on a background thread
 * from the cache or the network, putting downloads into the cache. Listeners hear on the UI
 * thread. cancel drops a request that has not started; once started, a load runs to its end.
 */
public final class BitmapLoader {

    private static BitmapLoader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<LoadRequest> pending = Collections.synchronizedSet(new HashSet<LoadRequest>());

    private BitmapLoader() {
    }

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    public void load(LoadRequest request, UrlImageCache cache) {
        load(request, cache, null);
    }

    public void load(final LoadRequest request, final UrlImageCache cache, final HttpParams httpParams) {
        final Bitmap cached = cache.getFast(request.getUrl());
        if (cached != null) {
            request.listener.onStarted(request);
            request.listener.onLoaded(request, cached);
            return;
        }
        pending.add(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!pending.remove(request)) {
                    return;
                }
                post(request, null, null, true);
                try {
                    Bitmap bitmap = cache.get(request.getUrl());
                    if (bitmap == null) {
                        bitmap = download(request.getUrl(), httpParams);
                        cache.put(request.getUrl(), bitmap);
                    }
                    post(request, bitmap, null, false);
                } catch (Exception e) {
                    post(request, null, e, false);
                }
            }
        });
    }

    public void cancel(LoadRequest request) {
        pending.remove(request);
    }

    private static Bitmap download(String url, HttpParams httpParams) throws Exception {
        final HttpClient client = httpParams == null ? HttpClientFactory.createAndroidHttpClient(true)
                : HttpClientFactory.createAndroidHttpClientWithParams(true, httpParams);
        try {
            final HttpResponse response = client.execute(new HttpGet(url));
            final HttpEntity entity = response.getEntity();
            final InputStream in = entity.getContent();
            try {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IllegalStateException("Not an image: " + url);
                }
                return bitmap;
            } finally {
                in.close();
            }
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    private void post(final LoadRequest request, final Bitmap bitmap, final Exception error,
            final boolean started) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    request.listener.onStarted(request);
                } else if (error == null) {
                    request.listener.onLoaded(request, bitmap);
                } else {
                    request.listener.onFailed(request, error);
                }
            }
        });
    }
}
