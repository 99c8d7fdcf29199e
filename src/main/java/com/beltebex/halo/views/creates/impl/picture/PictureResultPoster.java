/*
 * Runs on the searcher's handler thread and passes the parsed picture result to the searcher's
 * callback with page code 0, reaching it through the fetch task's owner.
 */
package com.beltebex.halo.views.creates.impl.picture;

import com.beltebex.halo.model.picture.BaiduPictureJsonVo;

class PictureResultPoster implements Runnable {
    final  PictureFetchTask           task;
    private final BaiduPictureJsonVo result;

    PictureResultPoster(PictureFetchTask pictureFetchTask, BaiduPictureJsonVo picturesForJson) {
        task = pictureFetchTask;
        result = picturesForJson;
    }

    @Override
    public void run() {
        task.owner.callback.onIndexed(0, result);
    }
}
