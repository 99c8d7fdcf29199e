package com.beltebex.halo.views.creates.impl.search;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.a.cards.SearchHistoryAdapter;
import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.util.HaloUtils;

// 历史列表中每一条搜索记录的点击监听器。
//
//   ① 从 Adapter 取出被点击位置的 SearchVO 及其搜索内容
//   ② 将搜索内容回填到输入框
//   ③ 再次保存到历史记录
//   ④ 打开搜索

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SearchHistoryView outer;

    HistoryItemClickListener(SearchHistoryView outer) {
        this.outer = outer;
    }

    // 参数说明：
    //   parent  — 被点击的 ListView（可通过 parent.getAdapter() 获取 Adapter）
    //   position — 用户点击的是列表中的第几项
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ① 取出该条搜索记录的关键词文本
        SearchHistoryAdapter adp = (SearchHistoryAdapter) parent.getAdapter();
        // Reads the row from the adapter's own list by position. The list on screen is not
        // reloaded here after addHistory, so it keeps its old order until the next showHistory.
        String inputValue = adp.getHistory().get(position).getContent();
        // ② 将关键词回填到输入框
        this.outer.fillInput(inputValue);
        // ③ 将该关键词重新加入历史记录
        SearchHistoryStore.addHistory(this.outer.activity, inputValue);
        // ④ 打开搜索
        HaloUtils.openSearch(this.outer.activity, inputValue);
    }
}
