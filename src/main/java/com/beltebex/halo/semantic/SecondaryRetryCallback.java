/*
 * Listener for the first request only: any onAnswer error code triggers one fetch of the fallback
 * URL with the original listener, so a second failure reaches the caller; onAnswers passes results
 * straight through.
 */
package com.beltebex.halo.semantic;

import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.views.callback.SemanticListener;

import java.util.List;

class SecondaryRetryCallback implements SemanticListener {
    final SecondarySemanticLoader owner;

    SecondaryRetryCallback(SecondarySemanticLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAnswer(int t, Object location) {
        owner.fetch(owner.fallbackUrl,owner.callback);
    }

    @Override
    public void onAnswers(List<SemanticAnswer> answer) {
        owner.callback.onAnswers(answer);
    }
}
