package com.bralavo.trial;

/**
 * One bitmap to load from a URL for a listener. flags and cacheSubDir travel with the request
 * for the listener's use.
 */
public class LoadRequest {

    final LoadListener listener;
    private final String url;
    private final int flags;
    final String cacheSubDir;

    public LoadRequest(LoadListener listener, String url) {
        this(listener, url, 0, null);
    }

    public LoadRequest(LoadListener listener, String url, int flags, String cacheSubDir) {
        this.listener = listener;
        this.url = url;
        this.flags = flags;
        this.cacheSubDir = cacheSubDir;
    }

    public String getUrl() {
        return url;
    }

    public int getFlags() {
        return flags;
    }
}
