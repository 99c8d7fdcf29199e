/*
 * Loads a city list off the UI thread and hands it to a ValueListener. loadCities chooses between
 * two CityListLoader lists by the AppState.englishMode flag, and onPostExecute passes the list on.
 */
package com.beltebex.halo.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltebex.halo.data.CityListLoader;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.main.CityVO;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.ArrayList;
import java.util.List;

public class CityLoadTask extends AsyncTask {
    Context context;
    ValueListener callback;

    public CityLoadTask(ValueListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    protected List<CityVO> loadCities(String... params) {
        List<CityVO> cities = new ArrayList<CityVO>();
        try {
            if (AppState.englishMode) {
                cities = CityListLoader.loadChinaCities(context);
            } else {
                cities = CityListLoader.loadAmericaCities(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cities = new ArrayList<CityVO>();
        }
        return cities;
    }

    protected void deliverCities(List<CityVO> cities) {
        callback.onValue(cities);
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return loadCities((String[]) objects);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the UI thread, where the listener receives the list.
        deliverCities((List<CityVO>) o);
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
