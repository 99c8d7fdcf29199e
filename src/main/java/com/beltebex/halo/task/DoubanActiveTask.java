/*
 * Loads a list of events in the background and wraps it, with the given title and a fixed listing
 * URL, into a home-page result for a ResultListener.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.beltebex.halo.data.DoubanActiveLoader;
import com.beltebex.halo.model.result.HomeDoubanActiveResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;

import java.util.List;

public class DoubanActiveTask extends AsyncTask {
    private Activity activity;
    private String title;
    private ResultListener callback;

    public DoubanActiveTask(Activity activity, String title, ResultListener callback) {
        this.activity = activity;
        this.title = title;
        this.callback = callback;
    }

    protected HomeDoubanActiveResultVO fetchEvents(String... params) {
        HomeDoubanActiveResultVO vo;
        try {
            List events = DoubanActiveLoader.getDoubanActives(activity);
            // A null event list produces a null result, and deliverEvents then skips the listener,
            // so nothing is shown.
            if (events == null) {
                vo = null;
            } else {
                String gsonRes = new Gson().toJson(events);
                // The JSON form is built only for this log line.
                System.out.println("pic url ===>" + gsonRes);
                vo = new HomeDoubanActiveResultVO(title, events, "http://shanghai.douban.com/events/week-all");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            HaloUtils.reportException(e.getMessage());
            vo = new HomeDoubanActiveResultVO();
        }

        return vo;
    }

    protected void deliverEvents(HomeDoubanActiveResultVO vo) {
        super.onPostExecute(vo);
        if (vo != null) {
            callback.onResult(vo);
        }
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return fetchEvents((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverEvents((HomeDoubanActiveResultVO) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
