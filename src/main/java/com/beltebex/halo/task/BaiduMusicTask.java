/*
 * Fetches song details in the background. fetchSongDetail downloads JSON from the URL passed to
 * execute, and Gson reads the data.songList array through SongListTypeToken into a list whose
 * first entry becomes the result. onPostExecute then passes that entry, or null, to the
 * ValueListener on the UI thread.
 */
package com.beltebex.halo.task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.beltebex.halo.model.music.BaiduMusicDetailVo;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.views.callback.ValueListener;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class BaiduMusicTask extends AsyncTask {
    private ValueListener callback;

    public BaiduMusicTask(ValueListener callback) {
        this.callback = callback;
    }

    /**
     * With no param, the fetch uses an empty url. Returns the first entry of data.songList. A
     * missing key, an empty list, or a network or parse failure all give null.
     */
    protected BaiduMusicDetailVo fetchSongDetail(String... params) {
        BaiduMusicDetailVo songDetailVo = null;
        String url = "";
        if (params != null && params.length > 0) {
            url = params[0];
        }
        try {
            String jsonRes = HttpClient2.fetch(url);
            JSONObject jsonObject = new JSONObject(jsonRes);
            if (jsonObject.has("data")) {
                JSONObject jo_data = jsonObject.getJSONObject("data");
                if (jo_data.has("songList")) {
                    Type listType = new SongListTypeToken(this).getType();
                    // Gson cannot see a generic element type from a plain class, so the TypeToken
                    // subclass supplies List<BaiduMusicDetailVo>; the array is turned back into a
                    // string for Gson to parse.
                    List<BaiduMusicDetailVo> songList = new Gson().fromJson(jo_data.getJSONArray("songList").toString(), listType);
                    if (songList != null && songList.size() > 0) {
                        songDetailVo = songList.get(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return songDetailVo;
    }

    /**
     * The listener is called even when the fetch failed, so it must accept null.
     */
    protected void deliverSong(BaiduMusicDetailVo songDetailVo) {
        super.onPostExecute(songDetailVo);
        callback.onValue(songDetailVo);
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return fetchSongDetail((String[]) objects);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverSong((BaiduMusicDetailVo) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        updateProgress((String[]) values);
    }
}
