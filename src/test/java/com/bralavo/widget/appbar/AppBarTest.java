package com.bralavo.widget.appbar;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;

import org.junit.Test;

public class AppBarTest extends LibraryTest {

    /** Each bar, created from code, shows its actions, and a click reaches the action's listener. */
    @Test
    public void clickingAnActionReachesItsListener() {
        for (StandardAppBar bar : new StandardAppBar[] {new StandardAppBar(activity),
                new StandardColorAppBar(activity), new EnhancedColorAppBar(activity)}) {
            final ActionItem[] used = new ActionItem[1];
            final ActionItem.OnActionListener listener = (view, action) -> used[0] = action;
            final ActionItem search = new ActionItem(new ColorDrawable(0xFF0000FF), "Search", listener);
            final ActionItem add = new ActionItem(new ColorDrawable(0xFF00FF00), "Add", listener);
            show(bar).beginLayout().addAction(search).addAction(add).endLayout();

            bar.getActionView(add).performClick();

            assertSame(add, used[0]);
        }
    }
}
