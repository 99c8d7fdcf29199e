/*
 * Passes a clear-input tap to the history view; emptying the field fires the view's text watcher,
 * which then hides the clear button.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.view.View;

// 搜索历史页「清除输入框」按钮的点击监听器，调用 clearInput() 清空输入框。

class ClearInputClickListener implements View.OnClickListener {

    final SearchHistoryView outer;

    ClearInputClickListener(SearchHistoryView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        this.outer.clearInput();
    }
}
