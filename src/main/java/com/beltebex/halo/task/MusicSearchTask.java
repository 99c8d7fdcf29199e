/*
 * Searches for songs online on a background thread: it appends the encoded song name to a base URL
 * taken from string resources and lets SearchParser fetch and parse the results, also passing a
 * fixed song-link URL prefix. The list, or null when the resource lookup fails, is passed to the
 * ValueListener on the UI thread.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.data.SearchParser;
import com.beltebex.halo.model.music.MusicNewVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.List;

/**
 * search music online
 * 
 */
public class MusicSearchTask extends AsyncTask<String, String, List<MusicNewVO>> {

    private Activity activity;
    private ValueListener callback;

    public MusicSearchTask(Activity activity, ValueListener callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<MusicNewVO> doInBackground(String... detail) {

        try {
            // Fallback name, used only when execute is called with no arguments.
            String musicName = "恭喜发财";
            if (detail != null && detail.length > 0) {
                musicName = detail[0];
            }
            // search from online
            String baseUrl = activity.getResources().getString(R.string.search_music_url);
            // The name is encoded as UTF-8 before being appended, so it travels as a query value
            // at the end of the base URL.
            String url = baseUrl + HaloUtils.urlEncode(musicName, "UTF-8");
            // Passed to SearchParser alongside the search URL; it ends with an empty songIds=
            // parameter.
            String preUrl = "http://play.baidu.com/data/music/songlink?hq=1&type=mp3&rate=&pt=0&flag=-1&" +
                    "s2p=-1&prerate=-1&bwt=-1&dur=-1&bat=-1&bp=-1&pos=-1&auto=-1&songIds=";
            return SearchParser.parseMusicSearch(url, preUrl);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(String... value) {
        super.onProgressUpdate(value);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(List<MusicNewVO> list) {
        super.onPostExecute(list);

        if (list != null && list.size() > 0) {
            callback.onValue(list);
        } else {
            callback.onValue(list);
        }
    }

}
