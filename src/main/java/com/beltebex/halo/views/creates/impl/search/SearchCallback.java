/*
 * Feeds the secondary loader, which handleQuery starts, into the same result handling as the
 * primary path. Any failure, whatever its code, shows the timeout tip, and a null or empty list
 * becomes the no-data tip in onSemanticResult.
 */
package com.beltebex.halo.views.creates.impl.search;

import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.views.callback.SemanticListener;

import java.util.List;

// SecondarySemanticLoader（searchSemantic）的回调。

class SearchCallback implements SemanticListener {

    final SemanticResultView outer;

    SearchCallback(SemanticResultView outer) {
        this.outer = outer;
    }

    // 出错时显示网络超时提示
    @Override
    public void onAnswer(int responseCode, Object raw) {
        this.outer.showErrorCode(100);
    }

    // 拿到语义回答列表时调用
    @Override
    public void onAnswers(List<SemanticAnswer> answers) {
        this.outer.onSemanticResult(answers);
    }
}
