/*
 * Receives the result of a picture search started by ImageLoaderUtil.loadImage. When the result
 * holds a non-empty list of picture URLs, one is shown at random and the list is stored in
 * GeoCache.picCache under the keyword. Any other command, a result of another type, or an empty
 * list leaves both the view and the cache untouched.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.widget.ImageView;

import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

class PictureCallback implements IndexListener {

    /**
     * Only the command with this value is handled; any other value matches no case in the switch.
     */
    private final int MSG_INDEX_END = 0;

    private final String keyword;
    private final ImageView imageView;
    private final Activity activity;
    private final String title;

    PictureCallback(String keyword, ImageView imageView, Activity activity, String title) {
        this.keyword = keyword;
        this.imageView = imageView;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onIndexed(int cmd, Object result) {
        switch (cmd) {
            case MSG_INDEX_END:
                List<BaiduPictureJsonVo.PicUrlVo> pictureList = null;
                if (result != null) {
                    if (result instanceof BaiduPictureJsonVo) {
                        BaiduPictureJsonVo data = (BaiduPictureJsonVo) result;
                        pictureList = data.getData();
                    }
                }
                if (pictureList != null && pictureList.size() > 0) {
                    ImageLoaderUtil.showRandomPicture(keyword, imageView, pictureList, activity);
                    // A list already cached for the keyword is kept rather than replaced.
                    if (!GeoCache.picCache.containsKey(keyword)) {
                        GeoCache.picCache.put(keyword, pictureList);
                    }
                }
                break;
        }
    }
}
