/*
 * Shows a train list that was loaded before this page opened. startSearch loads the list, and
 * SearchResultCallback opens SearchTrainActivity with it. This page, built on that activity's
 * existing root view, reads the list, stations and date back from the intent. loadData fills the
 * header, sets the adapter, stretches the ListView to full height inside the ScrollView, and posts
 * a scroll to the top. Callers must run initViews and initData before loadData, which needs both
 * the widgets and the intent values.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.train.OrderTrainInfoVo;
import com.beltebex.halo.model.train.QueryTrainListVo;
import com.beltebex.halo.ui.train.TrainInfoAdapter;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

public class TrainResultPage extends BaseCreateView {

    /**
     * Bound to the constructing thread's Looper; ResultScrollTask and the row highlight reset run
     * there.
     */
    Handler handler = new Handler();
    Activity activity;


    private ListView listView;
    private TextView setoutAddressView;
    private TextView destAddressView;
    private TextView trainCountView;
    private TextView dateView;
    private String fromStation;
    private String toStation;
    String date;

    private View rootView;
    private QueryTrainListVo queryResult;
    ScrollView scrollView;

    public TrainResultPage(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * Static, so no page instance is needed; the result arrives later through
     * SearchResultCallback, which starts the activity showing it.
     */
    public static void startSearch(String fromStation, String toStation, String date, Activity activity) {
        TrainListLoader trainListLoader = new TrainListLoader(fromStation, toStation, date,
                new SearchResultCallback(activity, fromStation, toStation, date));
        trainListLoader.load();
    }


    private void readArguments() {
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, all four fields stay null and loadData runs with null texts and a null
        // list.
        if (bundle != null) {
            queryResult = (QueryTrainListVo) bundle.getSerializable("train_listview_data_key");
            fromStation = bundle.getString("train_from_sation_key");
            toStation = bundle.getString("train_to_sation_key");
            date = bundle.getString("train_query_date_key");
        }
    }

    @Override
    public void initViews(){
        listView = (ListView) rootView.findViewById(R.id.listView);
        setoutAddressView = (TextView) rootView
                .findViewById(R.id.setout_address);
        destAddressView = (TextView) rootView.findViewById(R.id.dest_address);
        trainCountView = (TextView) rootView
                .findViewById(R.id.train_data_size);
        dateView = (TextView) rootView
                .findViewById(R.id.query_date);
        scrollView = (ScrollView) rootView
                .findViewById(R.id.scrollView);
    }

    @Override
    public void initData() {
        readArguments();
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void loadData() {
        setoutAddressView.setText(fromStation);
        destAddressView.setText(toStation);
        setoutAddressView.setText(fromStation);
        dateView.setText(HaloUtils.formatRelativeDate(date,"yyyy-MM-dd"));
        // A missing result becomes a null list, which the adapter receives as is.
        List<OrderTrainInfoVo> list = queryResult == null ? null : queryResult.getData();
        final TrainInfoAdapter ita = new TrainInfoAdapter(activity, list);
        listView.setAdapter(ita);
        // An empty list still takes this branch and shows a count of 0. Example: if dpToPx returns
        // 270, four rows give 4 * 271 - 1 = 1083 px. With a null list, the count keeps its layout
        // text and no click listener is set.
        if (list != null) {
            // Stretch the list to show every row: 90dp per item plus a 1px divider between rows
            int height = list.size()
                    * (HaloUtils.dpToPx((Context) activity, 90) + 1) - 1;
            ViewGroup.LayoutParams param = listView.getLayoutParams();
            param.height = height;
            listView.setLayoutParams(param);
            trainCountView.setText(String.valueOf(list.size()));
            listView.setOnItemClickListener(new ResultItemClickListener(this));
        }
        handler.post(new ResultScrollTask(this));
    }

}
