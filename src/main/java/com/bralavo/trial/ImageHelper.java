package com.bralavo.trial;

import android.view.View;
import android.view.ViewGroup;

import com.bralavo.widget.adapters.UrlImageAdapter;

/**
 * Builds the views of a UrlImageAdapter and loads their images through one ImageRequestManager;
 * a view's pending loads are cancelled when the view is recycled or released.
 */
public class ImageHelper {

    private final ImageRequestManager manager;

    public ImageHelper(ImageCallback callback) {
        manager = new ImageRequestManager(callback);
    }

    /**
     * The adapter's view for the position, with the downloads the adapter asks for submitted.
     */
    public View getView(UrlImageAdapter adapter, int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            manager.cancel(convertView);
        }
        final View view = adapter.getView(position, convertView, parent);
        final ImageRequestBuilder request = manager.request(position, view);
        adapter.downloadUrlImages(position, view, request);
        request.submitAll();
        return view;
    }

    public ImageRequestManager getLoader() {
        return manager;
    }

    public ImageRequestManager getCacheHolder() {
        return manager;
    }

    public void onViewRecycled(View view) {
        manager.cancel(view);
    }

    public void release(View view) {
        manager.cancel(view);
    }

    public void releaseView(View view) {
        manager.cancel(view);
    }

    public void release() {
        manager.cancelAll();
    }

    public void releaseAll() {
        manager.cancelAll();
    }
}
