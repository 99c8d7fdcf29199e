/*
 * Appends the card built for a tip through the enclosing runnable's view. If it is the page's
 * first result, uTips is also the type the new adapter receives.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.views.callback.ResultListener;

// HTML 提示生成后的回调：以 "uTips" 类型加入结果列表。
//
// onRawResult 空实现。

class TipsCallback implements ResultListener {

    final ShowTipsRunnable outer;

    TipsCallback(ShowTipsRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(BaseResultVO tips) {
        this.outer.outer.addResult("uTips", tips);
    }

    @Override
    public void onRawResult(Object raw) {
    }
}
