/*
 * Row wrapper created by RoundedCornerListAdapter: a rounded-corner layout holding the list's cell
 * as child 0, which getWrappedView exposes to the click relays.
 */
package com.bralavo.widget.list;

import android.content.Context;
import android.view.View;

import com.bralavo.interfaces.WrapperViewInterface;
import com.bralavo.widget.layouts.RoundedCornerLayout;

class RoundedCornerItemView extends RoundedCornerLayout
    implements WrapperViewInterface
{

    public RoundedCornerItemView(Context context)
    {
        super(context);
    }

    public View getWrappedView()
    {
        return getChildAt(0);
    }
}
