/*
 * Shows a picture for a keyword in an ImageView, chosen at random among search results and
 * skipping URLs that failed before. Results are cached per keyword in GeoCache.picCache. On a miss
 * a PictureSearcher runs, and PictureCallback later calls showRandomPicture and fills the cache.
 * PictureLoadingListener records failed URLs in GeoCache.keywordCache and calls back here to try
 * another entry, so the chain ends once every URL has failed.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.location.GeoCache;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo;
import com.beltebex.halo.views.creates.impl.picture.PictureSearcher;

import java.util.List;

public class ImageLoaderUtil {

    private static ImageLoader imageLoader = ImageLoader.getInstance();

    public static void loadImage(String keyword, ImageView imageView, Activity activity) {
        String title = "歌手 " + keyword;
        imageView.setTag(keyword);
        if (GeoCache.picCache.containsKey(keyword)) {
            showRandomPicture(keyword, imageView, GeoCache.picCache.get(keyword), activity);
        } else {
            // The search text is the keyword behind a fixed prefix, while the bare keyword is what
            // keys both caches.
            PictureSearcher searcher = new PictureSearcher(title, 20, 1,
                    new PictureCallback(keyword, imageView, activity, title));
            searcher.search();
        }
    }

    /**
     * Random entries are drawn until one is not among the URLs recorded as failed for tag. Nothing
     * is shown when every URL has failed.
     */
    public static void showRandomPicture(String tag, ImageView imageView,
                                         List<BaiduPictureJsonVo.PicUrlVo> pictureList, Activity activity) {
        // This pass confirms that at least one URL has not failed, which is what lets the random
        // loop below finish.
        boolean anyLeft = false;
        for (BaiduPictureJsonVo.PicUrlVo picture : pictureList) {
            if (!(GeoCache.keywordCache.containsKey(tag) && GeoCache.keywordCache.get(tag).contains(picture.getObjurl()))) {
                anyLeft = true;
                break;
            }
        }
        if (!anyLeft) {
            return;
        }
        String url;
        do {
            int random = (int) (Math.random() * pictureList.size());
            url = pictureList.get(random).getObjurl();
        } while (GeoCache.keywordCache.containsKey(tag) && GeoCache.keywordCache.get(tag).contains(url));
        // Crop target handed to the listener: the screen width less 20 dp, and 300 dp high.
        final int width = HaloUtils.getDisplayMetrics(activity).widthPixels - HaloUtils.dpToPx(activity, 20);
        final int height = HaloUtils.dpToPx(activity, 300);
        imageLoader.displayImage(url, imageView, HaloUtils.defaultImageOptions(),
                new PictureLoadingListener(width, height, imageView, tag, url, pictureList, activity));
    }
}
