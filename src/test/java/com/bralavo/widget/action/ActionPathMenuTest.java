package com.bralavo.widget.action;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ActionPathMenuTest extends LibraryTest {

    /** Tapping the anchor spreads the items out; tapping an item runs its action. */
    @Test
    public void anchorExpandsAndItemRunsItsAction() {
        final ActionPathMenu menu = show(new ActionPathMenu(activity));
        final Button anchor = new Button(activity);
        final ActionItem[] used = new ActionItem[1];
        final ActionItem share = new ActionItem(new ColorDrawable(0xFF00FF00), "Share", (view, action) -> used[0] = action);
        menu.beginLinearLayout(anchor).addAction(share).endLayout();
        settle();
        final ViewGroup layout = (ViewGroup) menu.getChildAt(0);

        anchor.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View item = layout.getChildAt(0) == anchor ? layout.getChildAt(1) : layout.getChildAt(0);
        assertTrue(item.getVisibility() == View.VISIBLE);
        item.performClick();

        assertSame(share, used[0]);
    }
}
