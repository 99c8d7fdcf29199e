/*
 * Lets the history adapter push an entry back into the view: both outcomes fill the input with the
 * cursor at its end, and only onFailure also rereads stored history, since showHistory(null) loads
 * from storage.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.views.callback.StringListener;

// 交给历史列表 Adapter 的回调。
//
//   onSuccess：把搜索内容回填到输入框
//   onFailure：回填搜索内容并重新加载历史列表

class HistoryCallback implements StringListener {

    final SearchHistoryView outer;

    HistoryCallback(SearchHistoryView outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String searchContent) {
        this.outer.fillInput(searchContent);
    }

    @Override
    public void onFailure(String searchContent) {
        this.outer.fillInput(searchContent);
        this.outer.showHistory(null);
    }
}
