/*
 * On click, passes the stored keyword to the adapter listener's onSuccess. SearchHistoryAdapter
 * attaches it to each row's enter icon with the row's full stored entry.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

class FillSearchClickListener implements View.OnClickListener {

    final SearchHistoryAdapter adapter;

    private final String keyword;

    FillSearchClickListener(SearchHistoryAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSuccess(keyword);
    }
}
