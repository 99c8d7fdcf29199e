/*
 * On click, records and dispatches a search for the stored keyword, then calls the adapter
 * listener's onFailure with it.
 */
package com.beltebex.halo.a.cards;

import android.view.View;

import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.command.SearchDispatcher;
import com.beltebex.halo.data.SearchHistoryStore;

import org.apache.commons.lang3.StringUtils;

class SearchHistoryClickListener implements View.OnClickListener {

    final SearchHistoryAdapter adapter;
    private final String keyword;

    SearchHistoryClickListener(SearchHistoryAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // A null or empty keyword is neither stored nor dispatched, but onFailure still runs.
        // adapter.activity must be a SearchActivity for the cast.
        if(!StringUtils.isEmpty(keyword)) {
            SearchHistoryStore.addHistory(adapter.activity, keyword);
            SearchDispatcher.dispatchSearch(keyword,
                    (SearchActivity) adapter.activity);
        }
        adapter.listener.onFailure(keyword);
    }
}
