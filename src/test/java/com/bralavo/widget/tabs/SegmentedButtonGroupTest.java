package com.bralavo.widget.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.ActionInterfaces.Item.ActionItem;
import com.bralavo.interfaces.ActionInterfaces.Layout.ActionLayoutInterface;

import org.junit.Test;

public class SegmentedButtonGroupTest extends LibraryTest {

    @Test
    public void clickingASegmentChecksItAlone() {
        final SegmentedButtonGroup group = show(new SegmentedButtonGroup(activity));
        final ActionItem day = new ActionItem(null, "Day", (view, action) -> { });
        final ActionItem week = new ActionItem(null, "Week", (view, action) -> { });
        final ActionLayoutInterface layout = group.beginLayout();
        layout.addAction(day).addAction(week).endLayout();
        final ActionItem[] checked = new ActionItem[1];
        group.setOnCheckedChangeListener((g, action) -> checked[0] = action);

        group.getActionView(day).performClick();
        group.getActionView(week).performClick();

        assertSame(week, checked[0]);
        assertTrue(((SegmentedButton) group.getActionView(week)).isChecked());
        assertFalse(((SegmentedButton) group.getActionView(day)).isChecked());
    }
}
