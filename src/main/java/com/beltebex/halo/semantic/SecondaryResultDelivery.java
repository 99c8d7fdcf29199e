/*
 * Runnable posted to the loader's Handler that passes the parsed answer list to the listener's
 * onAnswers, so delivery happens on the Handler's thread and not on the worker.
 */
package com.beltebex.halo.semantic;

import com.beltebex.halo.views.callback.SemanticListener;

import java.util.List;

class SecondaryResultDelivery implements Runnable {
    final SecondaryFetchTask owner;
    private final SemanticListener callback;
    private final List results;

    SecondaryResultDelivery(SecondaryFetchTask owner, SemanticListener callback, List results) {
        this.owner = owner;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void run() {
        callback.onAnswers(results);
    }
}
