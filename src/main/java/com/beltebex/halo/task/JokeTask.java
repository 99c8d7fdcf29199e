/*
 * Loads one random joke on a background thread and delivers it on the UI thread, either to a
 * ResultListener or, when none was given, by opening the search result screen through
 * SearchNavigator. doInBackground fills the hint field that onPostExecute later passes along, so
 * the two must run in AsyncTask order on the same instance. If the hint string resource is
 * missing, an empty JokeResultVO is delivered instead.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.data.JokeLoader;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.model.joke.JokeVO;
import com.beltebex.halo.model.result.JokeResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

public class JokeTask extends AsyncTask<String, String, JokeResultVO> {

    private String action;
    private Activity activity;
    private PlaybackController view;
    String hint;
    private ResultListener callback;

    private String source;

    /**
     * With no listener, onPostExecute navigates to the result screen instead of calling back.
     */
    public JokeTask(Activity activity, PlaybackController view, String source, String action) {
        super();
        this.view = view;
        this.activity = activity;
        this.source = source;
        this.action = action;
    }

    public JokeTask(Activity activity, PlaybackController view, String source, String action, ResultListener callback) {
        super();
        this.view = view;
        this.activity = activity;
        this.source = source;
        this.action = action;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JokeResultVO doInBackground(String... detail) {

        // 获取对应信息
        JokeResultVO result = null;
        try {
            // Looked up here and kept in a field because onPostExecute passes it to the result
            // screen; if this lookup throws, hint stays null and the empty result is delivered.
            hint = HaloUtils.getStringResource(activity, R.string.find_joke_result_hint);

            JokeVO jk = JokeLoader.loadRandomJoke(activity);

            result = new JokeResultVO(hint, action, jk);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            result = new JokeResultVO();
        }

        return result;
    }

    @Override
    protected void onPostExecute(JokeResultVO result) {
        super.onPostExecute(result);

        if (callback == null) {
            // 结果跳转
            SearchNavigator.launchSearchActivity(activity, view, true, result, this.action,
                    hint, source);
        } else {
            callback.onResult(result);
        }
    }

}
