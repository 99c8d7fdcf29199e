/*
 * Handles a failed cover load for one music row. It adds the URL given at creation to the
 * adapter's failedUrls once, so getView skips that URL later, and replaces the view's image with
 * the music icon background.
 */
package com.beltebex.halo.music;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.beltebex.halo.R;

class MusicLoadingListener extends SimpleImageLoadingListener {
    final MusicListAdapter adapter;
    private final String url;

    MusicLoadingListener(MusicListAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (!adapter.failedUrls.contains(url)) {
            adapter.failedUrls.add(url);
        }
        ImageView image = (ImageView) view;
        image.setImageBitmap(null);
        image.setBackgroundResource(R.drawable.ico_music);
    }
}
