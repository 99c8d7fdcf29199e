/*
 * Row holder for SearchHistoryAdapter, kept in each row's tag. Its views are found once; item is
 * rebound on every getView.
 */
package com.beltebex.halo.a.cards;

import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.model.search.history.SearchVO;

public final class SearchItemHolder {
    TextView textView;
    ImageView searchIcon;
    ImageView enterIcon;

    SearchVO item;

    final SearchHistoryAdapter adapter;

    public SearchItemHolder(SearchHistoryAdapter adapter){
        this.adapter = adapter;
    }
}
