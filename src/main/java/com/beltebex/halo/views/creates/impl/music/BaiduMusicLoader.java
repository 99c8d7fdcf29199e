/*
 * Builds a search URL from a keyword, then fetches a JSON song list over HTTP and parses it with
 * Gson, retrying when the list is empty or the request fails. load() must set requestUrl before it
 * starts the thread that runs SongLinkLoader with this instance. retriesLeft is shared instance
 * state and is never reset, so one loader gets at most five attempts over its lifetime.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;
import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

public class BaiduMusicLoader {
    String requestUrl;
    Handler handler = new Handler();
    List<BaiduMusicVo> results;
    IndexListener callback;
    private String keyword;
    private int retriesLeft = 5;

    public BaiduMusicLoader(String keyword, IndexListener callback) {
        this.keyword = keyword;
        this.callback = callback;
    }

    private void buildRequestUrl() {
        // Uri.encode escapes spaces and non-ASCII characters so the keyword stays a single query
        // value.
        this.requestUrl = "http://mp3.baidu.com/dev/api/?tn=getinfo&ct=0&ie=utf-8&format=json&word=" + Uri.encode(this.keyword);
    }

    // Retries recursively until a non-empty list arrives or the attempts run out
    final List<BaiduMusicVo> fetchWithRetry() {
        // Stays null once the attempts run out: the call that drops retriesLeft to -1 returns
        // null, and every caller above it returns that same null.
        List<BaiduMusicVo> songs = null;
        this.retriesLeft--;
        if (this.retriesLeft >= 0) {
            try {
                // SongListTypeToken supplies the generic list type so Gson builds a list of
                // BaiduMusicVo rather than raw maps.
                songs = (List) new Gson().fromJson(HttpClient2.get(this.requestUrl), new SongListTypeToken(this).getType());
                if (songs == null || songs.size() <= 0) {
                    return fetchWithRetry();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed request or parse also uses up one attempt, the same as an empty result.
                songs = fetchWithRetry();
            }
        }
        return songs;
    }

    public void start() {
        load();
    }

    public void load() {
        buildRequestUrl();
        // The URL is built before the thread starts because the thread works from this instance's
        // requestUrl.
        new Thread(new SongLinkLoader(this)).start();
    }
}
