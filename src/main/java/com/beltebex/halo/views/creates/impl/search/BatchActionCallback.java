/*
 * Turns each dispatched answer's outcome into page content: a card result is counted and appended,
 * and a raw result becomes a load-failure tip named after the answer's action.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.views.callback.ResultListener;

// dispatchAnswersBatch() 中每条语义回答的回调，由 SemanticDispatcher 调用。

class BatchActionCallback implements ResultListener {

    final SemanticResultView outer;

    private final String action;

    BatchActionCallback(SemanticResultView outer, String action) {
        this.outer = outer;
        this.action = action;
    }

    @Override
    public void onResult(BaseResultVO result) {
        this.outer.actionCount++;
        // The card type comes from the result itself, not from the action captured at
        // construction.
        this.outer.addResult(result.getAction(), result);
    }

    @Override
    public void onRawResult(Object raw) {
        this.outer.showLoadFailure(this.action);
    }
}
