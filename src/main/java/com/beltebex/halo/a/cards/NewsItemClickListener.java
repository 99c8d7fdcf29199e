/*
 * Opens the clicked news item's detail URL in a web view, passing its title as the third argument.
 */
package com.beltebex.halo.a.cards;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.adapter.news.NewsAdapter;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.util.HaloUtils;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final ResultAdapter panel;

    NewsItemClickListener(ResultAdapter panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must be a NewsAdapter, or the cast throws. The click position indexes
        // that adapter directly.
        NewsAdapter newsAdapter = (NewsAdapter) parent.getAdapter();
        SearchNewsVO newsVO = newsAdapter.getNewsAt(position);
        HaloUtils.openWebView(panel.activity, newsVO.getDetailUrl(), newsVO.getTitle());
    }
}
