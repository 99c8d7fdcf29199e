/*
 * Receives a loaded train list and starts SearchTrainActivity with it, along with the search's
 * stations and date. TrainResultPage.startSearch creates this callback, and
 * TrainResultPage.readArguments reads the same four keys back from the intent.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.train.SearchTrainActivity;
import com.beltebex.halo.model.train.QueryTrainListVo;
import com.beltebex.halo.views.callback.IndexListener;

class SearchResultCallback implements IndexListener {
    private final Activity activity;
    private final String fromStation;
    private final String toStation;
    private final String date;

    SearchResultCallback(Activity activity, String fromStation, String toStation, String date) {
        this.activity = activity;
        this.fromStation = fromStation;
        this.toStation = toStation;
        this.date = date;
    }

    @Override
    public void onIndexed(int index, Object data) {
        // A null result is passed on as null; loadData then shows the page with no row count or
        // click listener.
        QueryTrainListVo queryResult = (QueryTrainListVo) data;
        Intent intent = new Intent(activity, SearchTrainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("train_listview_data_key", queryResult);
        // These key strings, including the "sation" spelling, must match readArguments exactly.
        bundle.putString("train_from_sation_key", fromStation);
        bundle.putString("train_to_sation_key", toStation);
        bundle.putString("train_query_date_key", date);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
    }
}
