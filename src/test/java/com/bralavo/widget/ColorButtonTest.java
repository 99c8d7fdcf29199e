package com.bralavo.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.view.View;

import com.bralavo.LibraryTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorButtonTest extends LibraryTest {

    /**
     * The tint colours the button's own (white) background, but not while it is pressed; a
     * button restored from the saved state draws the same tint.
     */
    @Test
    public void drawsItsBackgroundInTheTint() {
        final ColorButton button = new ColorButton(activity);
        button.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        button.setTintColor(0xFF3F7FBF);
        show(button);
        assertEquals(0xFF3F7FBF, centrePixel(button));

        button.setPressed(true);
        assertEquals(Color.WHITE, centrePixel(button));

        button.setPressed(false);
        final Parcelable state = button.onSaveInstanceState();
        final ColorButton restored = new ColorButton(activity);
        restored.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        show(restored).onRestoreInstanceState(state);
        assertEquals(0xFF3F7FBF, centrePixel(restored));
    }

    private static int centrePixel(View view) {
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
