/*
 * Wipes both the stored and the displayed search history on the history page, then switches the
 * page to its empty state.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.view.View;

import com.beltebex.halo.data.SearchHistoryStore;

// 搜索历史页「清除历史」按钮的点击监听器。
//
//   1. 清除存储中的搜索历史记录
//   2. 清空内存中的历史列表
//   3. 通知 Adapter 刷新，并隐藏"清除历史"按钮、显示"暂无搜索历史"提示

class ClearHistoryClickListener implements View.OnClickListener {

    final SearchHistoryView outer;

    ClearHistoryClickListener(SearchHistoryView outer) {
        this.outer = outer;
    }

    /**
     * Storage is cleared before memory, and the in-memory list is emptied in place rather than
     * reassigned, because this.history is the same list reference that initHistory handed to the
     * adapter.
     */
    @Override
    public void onClick(View view) {
        // 1. 清除存储中的搜索历史记录
        SearchHistoryStore.clearHistory(this.outer.activity);
        // 2. 清空内存中的历史列表
        this.outer.history.removeAll(this.outer.history);
        // 3. 刷新列表，并切换"清除历史"按钮与"暂无搜索历史"提示
        this.outer.adapter.notifyDataSetChanged();
        this.outer.setHistoryVisible(false);
    }
}
