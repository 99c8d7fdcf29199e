/*
 * The responseCode and message are ignored, so every failure reads as a network timeout (code
 * 100). A null or empty answer list is still passed on, and onSemanticResult turns it into the
 * no-data tip (300).
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.views.callback.SemanticListener;

import java.util.List;

// PrimarySemanticLoader（searchRemote）的回调。
//
//   出错 → 显示网络超时提示
//   成功 → 交给 onSemanticResult 处理语义回答

class EncodedSearchCallback implements SemanticListener {

    final SemanticResultView outer;

    EncodedSearchCallback(SemanticResultView outer) {
        this.outer = outer;
    }

    @Override
    public void onAnswer(int responseCode, Object error_msg) {
        this.outer.showErrorCode(100);
    }

    @Override
    public void onAnswers(List<SemanticAnswer> semanticAnswers) {
        this.outer.onSemanticResult(semanticAnswers);
    }
}
