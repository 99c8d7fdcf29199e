/*
 * Handles taps on TrainListPage's list. It briefly highlights the row and opens the detail screen
 * for the row's order, together with the page's query date.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.train.SearchTrainDetailInfoActivity;
import com.beltebex.halo.ui.train.TrainViewHolder;
import com.beltebex.halo.util.HaloUtils;

/**
 * Opens the detail screen for the tapped row. The row's tag must be a TrainViewHolder, or the cast
 * below fails.
 */
class TrainItemClickListener implements AdapterView.OnItemClickListener {
    final TrainListPage outer;

    TrainItemClickListener(TrainListPage outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The highlight is undone by ItemHighlightReset 200 ms later on the page handler, while
        // the detail screen starts at once.
        view.setBackgroundResource(R.drawable._11000000);
        outer.handler.postDelayed(new ItemHighlightReset(this, view), 200);
        TrainViewHolder tag = (TrainViewHolder) view.getTag();
        Intent intent = new Intent(outer.activity, SearchTrainDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        // These are the same bundle keys ResultItemClickListener uses, so rows in both lists open
        // the detail screen with the same extras.
        bundle.putSerializable("train_detail_info_data_key", tag.order);
        bundle.putString("train_query_key", outer.date);
        intent.putExtras(bundle);
        HaloUtils.startActivityWithAnim(outer.activity, intent);
    }
}
