/*
 * Runs on the fetcher's handler thread and passes the parsed flight list to the fetcher's callback
 * with page code 0, reaching it through the fetch task's owner.
 */
package com.beltebex.halo.views.creates.impl.plane;

import com.beltebex.halo.model.plane.result.PlaneListResultVo;

class PlaneListResultPoster implements Runnable {
    final         PlaneListFetchTask owner;
    private final PlaneListResultVo  result;

    PlaneListResultPoster(PlaneListFetchTask planeListFetchTask, PlaneListResultVo planListResult) {
        owner = planeListFetchTask;
        result = planListResult;
    }

    @Override
    public void run() {
        owner.owner.callback.onIndexed(0, result);
    }
}
