/*
 * Background job for a PictureSearcher. It fetches the owner's prepared URL, parses the JSON reply
 * with Gson into BaiduPictureJsonVo, and posts the result to the owner's handler. That way the
 * callback runs on the handler's thread, not on this worker thread.
 */
package com.beltebex.halo.views.creates.impl.picture;

import com.google.gson.Gson;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo;
import com.beltebex.halo.semantic.HttpClient2;

class PictureFetchTask implements Runnable {
    final PictureSearcher owner;

    PictureFetchTask(PictureSearcher pictureSearcher) {
        owner = pictureSearcher;
    }

    @Override
    public void run() {
        try {
            // owner.url must already be set; execute calls buildUrl before starting this task.
            String response = HttpClient2.get(owner.url);
            BaiduPictureJsonVo picturesForJson = new Gson().fromJson(response, BaiduPictureJsonVo.class);
            owner.handler.post(new PictureResultPoster(this, picturesForJson));
        } catch (Exception e) {
            e.printStackTrace();
            // Failure calls onIndexed(-1, null) through the owner's handler.
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    owner.callback.onIndexed(-1, null);
                }
            });
        }
    }
}
