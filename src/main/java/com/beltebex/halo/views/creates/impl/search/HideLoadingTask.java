/*
 * Hides loadingLayout by calling HaloUtils.setVisibleIf with a false condition; hideLoading queues
 * one of these on the tip, first-card and offline paths.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.util.HaloUtils;

// 隐藏加载动画的 Runnable，通过 runOnUiThread() 在主线程中执行。

class HideLoadingTask implements Runnable {

    final SemanticResultView outer;

    HideLoadingTask(SemanticResultView outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // 隐藏 Loading 布局
        HaloUtils.setVisibleIf(false, this.outer.loadingLayout);
    }
}
