/*
 * Runnable that downloads one semantic-answer URL on a worker thread, parses the JSON into a
 * SemanticAnswer list, stores it in AppState and posts it to the loader's Handler for delivery.
 * Any exception, from the request or from parsing, becomes onAnswer(-1, query) posted the same
 * way, so listener methods always run on the Handler's thread.
 */
package com.beltebex.halo.semantic;

import com.google.gson.Gson;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.views.callback.SemanticListener;

import java.lang.reflect.Type;
import java.util.List;

class PrimaryFetchTask implements Runnable {
    final PrimarySemanticLoader owner;
    private final String url;
    private final SemanticListener callback;

    PrimaryFetchTask(PrimarySemanticLoader owner, String url, SemanticListener callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String result = HttpClient2.fetch(url);
            // The TypeToken subclass keeps the generic List<SemanticAnswer> type, which Gson needs
            // to build typed list elements.
            Type listType = new PrimaryListType(this).getType();
            List<SemanticAnswer> answers = new Gson().fromJson(result, listType);

            AppState.semanticAnswers = answers;
            owner.handler.post(new PrimaryResultDelivery(this, callback, answers));

        } catch (Exception e) {
            e.printStackTrace();
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAnswer(-1, owner.query);
                }
            });
        }
    }
}
