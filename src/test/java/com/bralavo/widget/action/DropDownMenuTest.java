package com.bralavo.widget.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class DropDownMenuTest extends LibraryTest {

    /** The menu lists its actions under the anchor; picking one runs it and closes the menu. */
    @Test
    public void pickingAnItemRunsItAndCloses() {
        final Button anchor = show(new Button(activity));
        final ActionItem[] used = new ActionItem[1];
        final ActionItem copy = new ActionItem(new ColorDrawable(0xFF808080), "Copy", (view, action) -> used[0] = action);
        final ActionItem paste = new ActionItem(new ColorDrawable(0xFF808080), "Paste", (view, action) -> used[0] = action);
        final DropDownMenu menu = new DropDownMenu(activity);
        menu.beginLayout().addAction(copy).addAction(paste).endLayout();

        menu.show(anchor);
        settle();
        assertTrue(menu.isShowing());
        final TextView pasteView = (TextView) menu.listContainer.getChildAt(1);
        assertEquals("Paste", pasteView.getText().toString());
        pasteView.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertSame(paste, used[0]);
        assertFalse(menu.isShowing());
    }
}
