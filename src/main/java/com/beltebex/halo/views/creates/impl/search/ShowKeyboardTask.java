/*
 * Asks the input method manager to show the keyboard for the history page's input field, with flag
 * 0 meaning neither the implicit nor the forced flag. As a TimerTask it runs on the Timer's
 * thread.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

// 延迟弹出软键盘的 TimerTask，由 SearchHistoryView.focusInput() 调度。

class ShowKeyboardTask extends TimerTask {

    final SearchHistoryView outer;

    ShowKeyboardTask(SearchHistoryView outer) {
        this.outer = outer;
    }

    // 在 500ms 后被调度执行
    @Override
    public void run() {
        // 通过 InputMethodManager 显示软键盘
        InputMethodManager imm = (InputMethodManager) this.outer.inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.outer.inputField, 0);
    }
}
