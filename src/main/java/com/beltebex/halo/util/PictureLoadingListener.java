/*
 * Handles the outcome of loading one picture URL for a keyword. On success the bitmap is cropped
 * to the size ImageLoaderUtil computed and set as the view's background. On failure the view gets
 * a fallback background, the URL joins that keyword's failed list in GeoCache.keywordCache, and
 * showRandomPicture runs again, now skipping the URL. The chain stops once every URL in the list
 * has failed.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.beltebex.halo.R;
import com.beltebex.halo.location.GeoCache;

import java.util.LinkedList;
import java.util.List;

class PictureLoadingListener extends SimpleImageLoadingListener {

    private final int width;
    private final int height;
    private final ImageView imageView;
    private final String keyword;
    private final String url;
    private final List pictureList;
    private final Activity activity;

    PictureLoadingListener(int width, int height, ImageView imageView, String keyword, String url,
                           List pictureList, Activity activity) {
        this.width = width;
        this.height = height;
        this.imageView = imageView;
        this.keyword = keyword;
        this.url = url;
        this.pictureList = pictureList;
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The cropped bitmap becomes the background rather than the image, and clearing the image
        // bitmap leaves only that background visible.
        ImageView imageView = (ImageView) view;
        Bitmap backBmp = HaloUtils.cropBitmap(loadedImage, width, height);
        view.setBackgroundDrawable(new BitmapDrawable(backBmp));
        imageView.setImageBitmap(null);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ImageView imageView = this.imageView;
        imageView.setImageBitmap(null);
        imageView.setBackgroundResource(R.drawable.music_bg);
        // Each URL is recorded once per keyword, and the first failure for a keyword creates its
        // list.
        if (GeoCache.keywordCache.containsKey(keyword)) {
            List<String> urls = GeoCache.keywordCache.get(keyword);
            if (!urls.contains(url)) {
                urls.add(url);
            }
        } else {
            List<String> urls = new LinkedList<String>();
            urls.add(url);
            GeoCache.keywordCache.put(keyword, urls);
        }
        ImageLoaderUtil.showRandomPicture(keyword, this.imageView, pictureList, activity);
    }
}
