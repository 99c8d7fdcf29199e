package com.bralavo.widget.progress;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.bralavo.LibraryTest;
import com.bralavo.trial.ShimmerDrawable;

import org.junit.Test;

public class ProgressBarTest extends LibraryTest {

    /** The seek bar's progress layer is restyled, and the progress bar clips its layer on request. */
    @Test
    public void layersAreRestyledAndClipped() {
        final EnhancedSeekBar seekBar = show(new EnhancedSeekBar(activity));
        seekBar.setProgress(40);
        assertTrue(((LayerDrawable) seekBar.getProgressDrawable())
                .findDrawableByLayerId(android.R.id.progress) instanceof ShimmerDrawable);

        final EnhancedProgressBar bar = show(new EnhancedProgressBar(activity, null,
                android.R.attr.progressBarStyleHorizontal));
        final LayerDrawable layers = new LayerDrawable(new Drawable[] {
                new ClipDrawable(new ColorDrawable(0xFF3F7FBF), Gravity.LEFT, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.progress);
        bar.setProgressDrawable(layers);
        bar.setClipProgress(false);
        assertFalse(bar.isProgressClipped());
        bar.setClipProgress(true);
        assertTrue(bar.isProgressClipped());
    }
}
