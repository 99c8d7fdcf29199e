package com.bralavo.widget.list;

import android.view.View;
import android.widget.AdapterView;

import com.bralavo.interfaces.WrapperViewInterface;

/**
 * Gives the user's listener the cell inside the rounded wrapper. Its return value decides whether
 * the long click is consumed.
 */
class RoundedCornerDuxListView$3 implements AdapterView.OnItemLongClickListener
{

    public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        View cellContent = view instanceof WrapperViewInterface ? ((WrapperViewInterface) view).getWrappedView() : view;
        return listView.userItemLongClickListener.onItemLongClick(parent, cellContent, position, id);
    }

    RoundedCornerDuxListView$3(RoundedCornerDuxListView roundedcornerduxlistview)
    {
        listView = roundedcornerduxlistview;
    }

    final RoundedCornerDuxListView listView;
}
