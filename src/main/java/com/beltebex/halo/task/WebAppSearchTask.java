/*
 * Fetches app-store search results in the background for AppSearchTask2 and passes the parsed list
 * to a ValueListener, normally an AppSearchCallback, on the UI thread.
 */
package com.beltebex.halo.task;

import android.os.AsyncTask;

import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.data.SearchParser;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.List;

class WebAppSearchTask extends AsyncTask {
    final AppSearchTask2 owner;
    private ValueListener callback;

    public WebAppSearchTask(AppSearchTask2 appSearchTask, ValueListener callback) {
        this.owner = appSearchTask;
        this.callback = callback;
    }

    protected List<SearchAppsVO> fetchApps(String... params) {
        // Only the first param is read: the search page URL built by showResults.
        List<SearchAppsVO> appsVOs = SearchParser.parseAppSearch(params[0], 10);
        return appsVOs;
    }

    protected void deliverResults(List<SearchAppsVO> appsVOs) {
        // The base onPostExecute does nothing; the listener is the only consumer.
        super.onPostExecute(appsVOs);
        callback.onValue(appsVOs);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return fetchApps((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResults((List<SearchAppsVO>) o);
    }
}
