/*
 * Builds a standalone train list view from search parameters. initData resolves the stations and
 * date, initViews inflates list_item_train and finds its widgets, and loadData starts a
 * TrainListLoader whose QueryCallback stores the result and calls bindTrainData. bindTrainData
 * fills the header, sets the adapter, stretches the ListView to full height inside the ScrollView,
 * and scrolls back to the top. The handler, activity, views and result fields are package-private
 * so the tasks and listeners in this package can reach them. The ItemListener gets onCancel when
 * no result arrived, and onItemClick with the root view after binding.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.train.OrderTrainInfoVo;
import com.beltebex.halo.model.train.QueryTrainListVo;
import com.beltebex.halo.model.train.TrainSemanticParams;
import com.beltebex.halo.ui.train.TrainInfoAdapter;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TrainListPage extends BaseCreateView {

    /**
     * The handler is created along with the page, so it is bound to the constructing thread's
     * Looper; posted scroll and highlight-reset tasks run there.
     */
    Handler handler = new Handler();
    Activity activity;
    View rootView;
    ScrollView scrollView;
    String date;
    QueryTrainListVo queryResult;

    private ListView listView;
    private TextView setoutAddressView;
    private TextView destAddressView;
    private TextView trainCountView;
    private TextView dateView;
    private View bottomLine;
    private View shareButton;
    private String fromStation;
    private String toStation;
    private TrainSemanticParams searchParams;
    ItemListener callback ;

    public TrainListPage(Activity activity,TrainSemanticParams p,ItemListener cb) {
        super();
        this.activity = activity;
        this.searchParams = p;
        this.callback = cb;
    }

    private void inflateView(){
        // Inflated with no parent, so the root's own layout params are not applied; this rootView
        // is what callback later receives.
        rootView = LayoutInflater.from(activity).inflate(R.layout.list_item_train, null);
        ViewHintBinder.applyTextResources(rootView, R.layout.list_item_train);
    }


    /**
     * Requires initViews and initData to have run first, since it reads the widgets and the
     * station and date fields.
     */
    final void bindTrainData() {
        setoutAddressView.setText(fromStation);
        destAddressView.setText(toStation);
        setoutAddressView.setText(fromStation);

        dateView.setText(HaloUtils.formatRelativeDate(date, "yyyy-MM-dd"));
        // For a null result it shows a count of 0, hides the bottom line and cancels through
        // callback. It returns before setting an adapter or scrolling.
        if (queryResult == null) {
            trainCountView.setText("0");
            bottomLine.setVisibility(View.GONE);
            callback.onCancel();
            return;
        }
        List<OrderTrainInfoVo> list = queryResult.getData();
        final TrainInfoAdapter ita = new TrainInfoAdapter(activity, list);
        listView.setAdapter(ita);
        if (list != null && list.size() > 0) {
            // Stretch the list to show every row, as TrainResultPage does: 90dp per item plus a
            // 1px divider between rows.
            ViewGroup.LayoutParams param = listView.getLayoutParams();
            // Example: if dpToPx returns 270, three rows give 3 * 271 - 1 = 812 px. An empty or
            // null list skips this and keeps the current height.
            param.height = list.size() * (HaloUtils.dpToPx(activity, 90) + 1) - 1;
            listView.setLayoutParams(param);
            trainCountView.setText(String.valueOf(list.size()));
            // The click listener is attached only when at least one row exists.
            listView.setOnItemClickListener(new TrainItemClickListener(this));
        } else {
            trainCountView.setText("0");
            bottomLine.setVisibility(View.GONE);
        }
        handler.post(new ListScrollTask(this));
    }

    @Override
    public void initViews() {
        inflateView();
        listView = (ListView) rootView.findViewById(R.id.listView);
        setoutAddressView = (TextView) rootView.findViewById(R.id.setout_address);
        destAddressView = (TextView) rootView.findViewById(R.id.dest_address);
        trainCountView = (TextView) rootView.findViewById(R.id.train_data_size);
        dateView = (TextView) rootView.findViewById(R.id.query_date);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        bottomLine = rootView.findViewById(R.id.bottom_line);
        shareButton = rootView.findViewById(R.id.img_share);

    }

    @Override
    public void initData() {
        fromStation = searchParams.getFromStation();
        // Fall back to the current city when no departure station was given
        if (StringUtils.isEmpty(fromStation) || "null".equals(fromStation)) {
            // The literal text "null" counts as missing, as do an empty or null value.
            fromStation = AppState.getCity();
        }
        toStation = searchParams.getToStation();
        date = searchParams.getDate();
    }

    @Override
    public void bindListeners() {

        shareButton.setOnClickListener(new ShareClickListener(this));

    }

    @Override
    public void loadData() {
        // Requires initData first so the stations and date are set; the loader reports back
        // through QueryCallback.
        TrainListLoader trainListLoader = new TrainListLoader(fromStation, toStation, date, new QueryCallback(this));
        trainListLoader.load();
    }



}
