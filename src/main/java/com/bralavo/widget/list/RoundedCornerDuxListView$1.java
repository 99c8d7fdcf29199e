package com.bralavo.widget.list;

import android.view.View;
import android.widget.AbsListView;

/**
 * Rows are RoundedCornerItemView wrappers, so the image helper is given the cell inside. The
 * external listener still gets the wrapper.
 */
class RoundedCornerDuxListView$1 implements AbsListView.RecyclerListener
{

    public void onMovedToScrapHeap(View view)
    {
        if (listView.imageCacheHolder != null && view instanceof RoundedCornerItemView)
        {
            View cellView = ((RoundedCornerItemView) view).getChildAt(0);
            listView.imageCacheHolder.onViewRecycled(cellView);
        }
        if (listView.externalRecyclerListener != null)
            listView.externalRecyclerListener.onMovedToScrapHeap(view);
    }

    RoundedCornerDuxListView$1(RoundedCornerDuxListView roundedcornerduxlistview)
    {
        listView = roundedcornerduxlistview;
    }

    final RoundedCornerDuxListView listView;
}
