package com.bralavo.widget;

import static org.junit.Assert.assertEquals;

import android.os.Parcelable;

import com.bralavo.LibraryTest;

import org.junit.Test;

public class ColorButtonTest extends LibraryTest {

    /** The tint goes with the button's saved state to the button that restores it. */
    @Test
    public void tintSurvivesSavedState() {
        final ColorButton button = show(new ColorButton(activity));
        button.setTintColor(0xFF3F7FBF);
        final Parcelable state = button.onSaveInstanceState();

        final ColorButton restored = show(new ColorButton(activity));
        restored.onRestoreInstanceState(state);

        assertEquals(0xFF3F7FBF, restored.getTintColors().getDefaultColor());
    }
}
