/*
 * Turns semantic answers from the test screen into a train or flight search. It walks the answer
 * list in order and takes the first answer whose action is uTrain or uFlight. It parses that
 * answer's JSON params with Gson and passes the from station, to station and date to
 * TrainResultPage or PlaneListCreator, along with the activity reached through the
 * SearchButtonListener.
 */
package com.beltebex.halo.activities.semantic;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.model.train.TrainSemanticParams;
import com.beltebex.halo.views.callback.SemanticListener;
import com.beltebex.halo.views.creates.impl.plane.PlaneListCreator;
import com.beltebex.halo.views.creates.impl.train.TrainResultPage;

import java.util.List;

class SemanticResultCallback implements SemanticListener {

    final SearchButtonListener listener;

    SemanticResultCallback(SearchButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnswer(int index, Object content) {

    }

    @Override
    public void onAnswers(List<SemanticAnswer> answers) {
        // A null or empty list does nothing: no search starts and no toast appears.
        if (null != answers && answers.size() > 0) {
            for (SemanticAnswer answer : answers) {
                // Action names must match exactly and are case-sensitive. Any other action is
                // skipped and the loop moves on. Calling equals on the literal means a null action
                // simply fails the test.
                if ("uTrain".equals(answer.getParam().getAction())) {
                    // 搜索火车信息
                    JsonObject jo = answer.getParam().getParams();
                    TrainSemanticParams tp = new Gson().fromJson(jo, TrainSemanticParams.class);

                    TrainResultPage.startSearch(tp.getFromStation(), tp.getToStation(), tp.getDate(), listener.activity);

                    // The loop stops at the first match. For answers [weather, uTrain, uFlight],
                    // only the train search runs.
                    break;
                } else if ("uFlight".equals(answer.getParam().getAction())) {
                    // 搜索飞机信息
                    JsonObject jo = answer.getParam().getParams();
                    // Flight params are also read into TrainSemanticParams, and only its from
                    // station, to station and date are used.
                    TrainSemanticParams pp = new Gson().fromJson(jo, TrainSemanticParams.class);

                    PlaneListCreator.startSearch(pp.getFromStation(), pp.getToStation(), pp.getDate(), listener.activity);
                    break;
                }
            }
        }
    }
}
