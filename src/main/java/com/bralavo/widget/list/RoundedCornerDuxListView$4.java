package com.bralavo.widget.list;

import android.view.View;
import android.widget.AdapterView;

import com.bralavo.interfaces.WrapperViewInterface;

/**
 * Gives the user's listener the cell inside the rounded wrapper. Installed only while that
 * listener is non-null; onNothingSelected passes through unchanged.
 */
class RoundedCornerDuxListView$4 implements AdapterView.OnItemSelectedListener
{

    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        View cellContent = view instanceof WrapperViewInterface ? ((WrapperViewInterface) view).getWrappedView() : view;
        listView.userItemSelectedListener.onItemSelected(parent, cellContent, position, id);
    }

    public void onNothingSelected(AdapterView parent)
    {
        listView.userItemSelectedListener.onNothingSelected(parent);
    }

    RoundedCornerDuxListView$4(RoundedCornerDuxListView roundedcornerduxlistview)
    {
        listView = roundedcornerduxlistview;
    }

    final RoundedCornerDuxListView listView;
}
