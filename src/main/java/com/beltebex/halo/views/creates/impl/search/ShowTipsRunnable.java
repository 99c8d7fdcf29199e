/*
 * Runs on the UI thread after showTips has wrapped the text in red font markup. It hands the HTML
 * to ErrorTipsCreator together with a TipsCallback, which receives the resulting card.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.views.creates.impl.error.ErrorTipsCreator;

// 通过 ErrorTipsCreator 展示 HTML 格式提示的 Runnable。

class ShowTipsRunnable implements Runnable {

    final SemanticResultView outer;

    private final String html;

    ShowTipsRunnable(SemanticResultView outer, String html) {
        this.outer = outer;
        this.html = html;
    }

    @Override
    public void run() {
        ErrorTipsCreator.showTips(this.outer.activity, this.html, new TipsCallback(this));
    }
}
