/*
 * Worker-thread job for PlaneListFetcher. It posts the owner's request body as JSON to the owner's
 * URL and parses the reply into PlaneListResultVo. The result is then posted to the owner's
 * handler.
 */
package com.beltebex.halo.views.creates.impl.plane;

import com.google.gson.Gson;
import com.beltebex.halo.model.plane.result.PlaneListResultVo;
import com.beltebex.halo.semantic.HttpClient2;

class PlaneListFetchTask implements Runnable {
    final PlaneListFetcher owner;

    PlaneListFetchTask(PlaneListFetcher planeListFetcher) {
        owner = planeListFetcher;
    }

    @Override
    public void run() {
        try {
            String response = HttpClient2.post(owner.url, new Gson().toJson(owner.requestBody));
            PlaneListResultVo planListResult = new Gson().fromJson(response, PlaneListResultVo.class);

            owner.handler.post(new PlaneListResultPoster(this, planListResult));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
