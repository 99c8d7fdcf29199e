/*
 * showTips queues this ahead of the tip; because it already runs on the UI thread, the
 * runOnUiThread inside hideLoading runs HideLoadingTask at once.
 */
package com.beltebex.halo.views.creates.impl.search;

// 在 UI 线程上调用 hideLoading() 的 Runnable。

class ResetLoadingRunnable implements Runnable {

    final SemanticResultView outer;

    ResetLoadingRunnable(SemanticResultView outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.hideLoading();
    }
}
