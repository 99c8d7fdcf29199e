package com.bralavo.widget.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bralavo.LibraryTest;
import com.bralavo.trial.DisplayUtils;

import org.junit.Test;

public class ColorPickerTest extends LibraryTest {

    /** Dragging in the square changes the colour; tapping the new-colour box picks it. */
    @Test
    public void dragThenTapPicksTheColour() {
        final ColorPickerPanel panel = show(new ColorPickerPanel(activity));
        panel.setColor(0xFFFF0000);
        final int[] changed = {0};
        final int[] selected = {0};
        panel.setOnColorChangedListener((view, color) -> changed[0] = color);
        panel.setOnColorSelectedListener((view, color) -> selected[0] = color);

        touch(panel, MotionEvent.ACTION_DOWN, 5, 5);
        touch(panel, MotionEvent.ACTION_UP, 5, 5);
        final float right = panel.getWidth() - 5;
        final float bottom = panel.getHeight() - 5;
        touch(panel, MotionEvent.ACTION_DOWN, right, bottom);
        touch(panel, MotionEvent.ACTION_UP, right, bottom);

        assertNotEquals(0xFFFF0000, changed[0]);
        assertEquals(panel.getColor(), changed[0]);
        assertEquals(panel.getColor(), selected[0]);
    }

    /** On a panel of fixed size, the alpha bar shown later takes drags at its own place. */
    @Test
    public void alphaBarShownOnAFixedSizePanelTakesDrags() {
        final ColorPickerPanel panel = new ColorPickerPanel(activity);
        panel.setLayoutParams(new FrameLayout.LayoutParams(300, 400));
        show(panel);
        panel.setColor(0xFFFF0000);
        panel.showAlphaPanel(true);
        settle();

        final float y = panel.getHeight() - DisplayUtils.dpToPx(40 + 8 + 12);
        touch(panel, MotionEvent.ACTION_DOWN, 5, y);
        touch(panel, MotionEvent.ACTION_UP, 5, y);

        assertTrue(Color.alpha(panel.getColor()) < 0x80);
        assertEquals(0xFF0000, panel.getColor() & 0xFFFFFF);
    }
}
