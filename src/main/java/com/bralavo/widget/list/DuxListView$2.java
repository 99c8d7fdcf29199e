package com.bralavo.widget.list;

import android.graphics.Bitmap;
import android.view.View;

import com.bralavo.trial.ImageCallback;
import com.bralavo.widget.adapters.UrlImageAdapter;

/**
 * Routes image load events to the wrapped adapter, and only when it is a UrlImageAdapter.
 */
class DuxListView$2 implements ImageCallback
{

    /**
     * Events that arrive after the adapter has been replaced by a non-image adapter are dropped by
     * this check; the same applies to onStart and onSuccess.
     */
    public void onError(int position, View parent, String url, int view, Exception ex)
    {
        if (listView.wrapperAdapter.isUrlImageAdapter())
            ((UrlImageAdapter) listView.wrapperAdapter.getWrappedAdapter()).onImageFail(position, parent, url, view, ex);
    }

    public void onStart(int position, View parent, String url, int view)
    {
        if (listView.wrapperAdapter.isUrlImageAdapter())
            ((UrlImageAdapter) listView.wrapperAdapter.getWrappedAdapter()).onWaitingForImage(position, parent, url, view);
    }

    public void onSuccess(int position, View parent, String url, int view, Bitmap bmp)
    {
        if (listView.wrapperAdapter.isUrlImageAdapter())
            ((UrlImageAdapter) listView.wrapperAdapter.getWrappedAdapter()).onImageReady(position, parent, url, view, bmp);
    }

    DuxListView$2(DuxListView duxlistview)
    {
        listView = duxlistview;
    }

    final DuxListView listView;
}
