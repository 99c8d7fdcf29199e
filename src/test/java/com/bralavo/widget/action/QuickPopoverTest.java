package com.bralavo.widget.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.bralavo.LibraryTest;

import org.junit.Test;

public class QuickPopoverTest extends LibraryTest {

    /** The popover shows the view it is given next to its anchor, until dismissed. */
    @Test
    public void showsItsContentAtTheAnchor() {
        final Button anchor = show(new Button(activity));
        final TextView tip = new TextView(activity);
        tip.setText("Tip");
        final QuickPopover popover = new QuickPopover(activity, tip);

        popover.show(anchor);
        settle();
        assertTrue(popover.isShowing());
        assertSame(tip, popover.getContentView());
        popover.dismiss();
        settle();

        assertFalse(popover.isShowing());
    }
}
