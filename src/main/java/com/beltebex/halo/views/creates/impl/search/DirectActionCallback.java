/*
 * Records each answer handled when English mode is off: a card result is counted and appended
 * under the type the result reports, and a raw result shows a load-failure tip built from the
 * action captured here.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.views.callback.ResultListener;

// dispatchAnswers() 中每条语义回答的回调，由 SemanticActionHandler 调用。

class DirectActionCallback implements ResultListener {

    final SemanticResultView outer;

    private final String action;

    DirectActionCallback(SemanticResultView outer2, String action) {
        this.outer = outer2;
        this.action = action;
    }

    @Override
    public void onResult(BaseResultVO result) {
        this.outer.actionCount++;
        this.outer.addResult(result.getAction(), result);
    }

    @Override
    public void onRawResult(Object raw) {
        this.outer.showLoadFailure(this.action);
    }
}
