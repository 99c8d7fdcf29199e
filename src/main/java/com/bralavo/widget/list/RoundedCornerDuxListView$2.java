package com.bralavo.widget.list;

import android.view.View;
import android.widget.AdapterView;

import com.bralavo.interfaces.WrapperViewInterface;

/**
 * Gives the user's listener the cell inside the rounded wrapper. Installed only while that
 * listener is non-null.
 */
class RoundedCornerDuxListView$2 implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        View cellContent = view instanceof WrapperViewInterface ? ((WrapperViewInterface) view).getWrappedView() : view;
        listView.userItemClickListener.onItemClick(parent, cellContent, position, id);
    }

    RoundedCornerDuxListView$2(RoundedCornerDuxListView roundedcornerduxlistview)
    {
        listView = roundedcornerduxlistview;
    }

    final RoundedCornerDuxListView listView;
}
