/*
 * Selector drawable for RoundedCornerDuxListView. On each setBounds it picks a mask so the
 * highlight matches the row it covers: the first row gets rounded top corners, the last row
 * rounded bottom corners, and other rows no mask. Masks are built lazily from cornerRadii and
 * cached until resetMasks.
 */
package com.bralavo.widget.list;

import android.graphics.drawable.Drawable;

import com.bralavo.graphics.drawable.MaskedDrawable;

class RoundedCornerSelector extends MaskedDrawable
{

    private RoundedCornerShapeDrawable firstItemShape;
    private RoundedCornerShapeDrawable lastItemShape;
    final RoundedCornerDuxListView listView;

    public RoundedCornerSelector(RoundedCornerDuxListView list, Drawable selector)
    {
        super(selector, null);
        listView = list;
    }

    private RoundedCornerShapeDrawable firstItemMask()
    {
        // Radii come in pairs, in RoundRectShape order top-left, top-right, bottom-right,
        // bottom-left. Here left rounds the top-left corner and top rounds the top-right.
        if (firstItemShape == null)
            firstItemShape = new RoundedCornerShapeDrawable(this, (new float[] {
                listView.cornerRadii.left, listView.cornerRadii.left, listView.cornerRadii.top, listView.cornerRadii.top, 
                0.0F, 0.0F, 0.0F, 0.0F
            }));
        return firstItemShape;
    }

    private RoundedCornerShapeDrawable lastItemMask()
    {
        if (lastItemShape == null)
            lastItemShape = new RoundedCornerShapeDrawable(this, (new float[] {
                0.0F, 0.0F, 0.0F, 0.0F, listView.cornerRadii.right, listView.cornerRadii.right, listView.cornerRadii.bottom, 
                listView.cornerRadii.bottom
            }));
        return lastItemShape;
    }

    final void resetMasks()
    {
        firstItemShape = null;
        lastItemShape = null;
    }

    public void setBounds(int left, int top, int right, int bottom)
    {
        super.setBounds(left, top, right, bottom);
        int x = (left + right) / 2;
        int y = (top + bottom) / 2;
        int selectedItemPosition = listView.getSelectedItemPosition();
        // With no selection, the row under the center of the bounds is used. For example, bounds
        // 0,100,200,160 give the point 100,130.
        if (selectedItemPosition < 0)
            selectedItemPosition = listView.pointToPosition(x, y);
        if (selectedItemPosition == 0)
            setMaskDrawable(firstItemMask());
        else
        if (selectedItemPosition == listView.cornerAdapter.getCount() - 1)
            setMaskDrawable(lastItemMask());
        else
            setMaskDrawable(null);
    }
}
