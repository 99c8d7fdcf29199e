/*
 * Takes a spoken song query, strips its punctuation and, when the local lookup yields no match,
 * hands the query to MusicSearchTask with a MusicSearchCallback that reads this task's
 * package-private fields to deliver the online results. The query field is written in
 * doInBackground and source only after the query passes its blank check, so the callback sees them
 * only once the background step has run.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.beltebex.halo.data.DeviceHelper;
import com.beltebex.halo.data.SafeStrings;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.util.List;
import java.util.Map;

/**
 * search music with key words.
 */
public class MusicNameTask extends AsyncTask<String, String, List<Map<String, String>>> {

    PlaybackController view;
    private String query;
    String source;
    String action;
    Activity activity;
    ResultListener callback;

    public MusicNameTask(Activity activity, PlaybackController view, String source, String action) {
        super();
        this.activity = activity;
        this.view = view;
        this.source = source;
        this.action = action;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<Map<String, String>> doInBackground(String... detail) {
        // detail[0] is the query and detail[1] the source; an array shorter than two throws here,
        // or below once the query is not blank.
        query = detail[0];
        query = DeviceHelper.stripPunctuation(query);
        if (query == null || query.trim().length() == 0) {
            return null;
        }
        source = detail[1];
        if (!DeviceHelper.isSdCardMounted()) {
            return null;
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(String... value) {
        super.onProgressUpdate(value);
    }

    @Override
    protected void onPostExecute(List<Map<String, String>> localResult) {

        if (localResult == null || localResult.size() == 0) {
            searchOnline();
        } else if (localResult.size() == 1) {
            Map<String, String> result = localResult.get(0);
            String musicStr = result.get("name");
            // A single local match is named "artist-song": "Adele - Hello" splits into ["Adele ",
            // " Hello"], trimmed to "Adele" and "Hello"; with no dash the whole name becomes the
            // artist and songName stays empty.
            String[] arrStr = musicStr.split("-");
            String artist = "";
            if (arrStr.length >= 1) {
                artist = SafeStrings.trimOrEmpty(arrStr[0]);
            }
            String songName = "";
            if (arrStr.length >= 2) {
                songName = SafeStrings.trimOrEmpty(arrStr[1]);
            }
        }
    }

    private void searchOnline() {

        new MusicSearchTask(activity, new MusicSearchCallback(this)).execute(query);
    }
}
