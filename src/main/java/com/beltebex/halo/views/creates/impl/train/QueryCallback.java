/*
 * Receives the loaded train list for TrainListPage, stores it in queryResult and redraws the page
 * through bindTrainData.
 */
package com.beltebex.halo.views.creates.impl.train;

import com.beltebex.halo.model.train.QueryTrainListVo;
import com.beltebex.halo.views.callback.IndexListener;

class QueryCallback implements IndexListener {
    final TrainListPage outer;

    QueryCallback(TrainListPage outer) {
        this.outer = outer;
    }

    @Override
    public void onIndexed(int index, Object data) {
        outer.queryResult = (QueryTrainListVo) data;
        outer.bindTrainData();
        // This runs even for a null result, after bindTrainData has already called onCancel.
        outer.callback.onItemClick(outer.rootView,"",null);
    }
}
