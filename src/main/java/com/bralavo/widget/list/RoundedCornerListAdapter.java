/*
 * Wraps every row in a RoundedCornerItemView, reusing recycled wrappers, and sets its corner radii
 * by position from the list's cornerRadii.
 */
package com.bralavo.widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.bralavo.trial.ViewUtils;

class RoundedCornerListAdapter extends WrappingListAdapter
{

    public RoundedCornerListAdapter(RoundedCornerDuxListView list, ListAdapter adapter)
    {
        super(list, adapter);
        roundedListView = list;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        RoundedCornerItemView cornerLayout;
        if (convertView == null)
            cornerLayout = new RoundedCornerItemView(roundedListView.getContext());
        else
            cornerLayout = (RoundedCornerItemView) convertView;
        // The old cell is passed as convertView so the wrapped adapter can reuse it. replaceView
        // then installs whatever view it returns.
        View oldCellView = cornerLayout.getChildAt(0);
        View newCellView = super.getView(position, oldCellView, cornerLayout);
        ViewUtils.replaceView(cornerLayout, oldCellView, newCellView);
        // Example: with a single row, position 0 takes the first branch, so only its top corners
        // are rounded.
        if (position == 0)
            cornerLayout.setCornerRadius(roundedListView.cornerRadii.left, roundedListView.cornerRadii.top, 0.0F, 0.0F);
        else
        if (position == getCount() - 1)
            cornerLayout.setCornerRadius(0.0F, 0.0F, roundedListView.cornerRadii.right, roundedListView.cornerRadii.bottom);
        else
            cornerLayout.setCornerRadius(0.0F);
        return cornerLayout;
    }

    final RoundedCornerDuxListView roundedListView;
}
