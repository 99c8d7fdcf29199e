package com.bralavo.widget.progress;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.bralavo.LibraryTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressBarTest extends LibraryTest {

    private static final int BLUE = 0xFF0000FF;

    /** The circular bar draws a pie from twelve o'clock; a linear bar fills its length, clipped or not. */
    @Test
    public void drawsTheProgress() {
        final CircularProgressBar pie = new CircularProgressBar(activity, null,
                android.R.attr.progressBarStyleHorizontal);
        pie.setProgressDrawable(layers(new ColorDrawable(BLUE)));
        pie.setProgress(25);
        final Bitmap quarter = draw(pie, 100, 100);
        assertEquals(BLUE, quarter.getPixel(75, 25));
        assertEquals(0, quarter.getPixel(25, 75));

        final EnhancedProgressBar bar = new EnhancedProgressBar(activity, null,
                android.R.attr.progressBarStyleHorizontal);
        bar.setProgressDrawable(layers(new ClipDrawable(new ColorDrawable(BLUE), Gravity.LEFT,
                ClipDrawable.HORIZONTAL)));
        bar.setProgress(40);
        for (boolean clip : new boolean[] {false, true}) {
            bar.setClipProgress(clip);
            final Bitmap line = draw(bar, 100, 10);
            assertEquals(BLUE, line.getPixel(30, 5));
            assertEquals(0, line.getPixel(60, 5));
        }
    }

    private static LayerDrawable layers(Drawable progress) {
        final LayerDrawable layers = new LayerDrawable(new Drawable[] {progress});
        layers.setId(0, android.R.id.progress);
        return layers;
    }

    /** Draws the progress drawable the bar uses. */
    private static Bitmap draw(ProgressBar bar, int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Drawable drawable = bar.getProgressDrawable();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
