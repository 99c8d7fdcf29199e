package com.bralavo.widget.list;

import android.view.View;
import android.widget.AbsListView;

/**
 * Tells the image helper that a row view was recycled, then hands the view to any listener set
 * through setRecyclerListener. The helper is null after detaching.
 */
class DuxListView$1 implements AbsListView.RecyclerListener
{

    public void onMovedToScrapHeap(View view)
    {
        if (listView.imageCacheHolder != null)
            listView.imageCacheHolder.onViewRecycled(view);
        if (listView.externalRecyclerListener != null)
            listView.externalRecyclerListener.onMovedToScrapHeap(view);
    }

    DuxListView$1(DuxListView duxlistview)
    {
        listView = duxlistview;
    }

    final DuxListView listView;
}
