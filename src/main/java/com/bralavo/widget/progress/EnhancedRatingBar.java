/*
 * A RatingBar that hands coloring, tinting, bitmap overlays and drawable replacement to a
 * ProgressBarStyler, built at the end of construction with a wrapper that puts each drawable in a
 * ShimmerDrawable. Attaching to a window or becoming VISIBLE calls the styler's stopAllAnimations.
 * Detaching or becoming hidden calls resetDrawables. Every layout pass first runs the styler's
 * viewSync.
 */
package com.bralavo.widget.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.bralavo.trial.ProgressBarStyler;
import com.bralavo.trial.DrawableWrapper;
import com.bralavo.trial.ShimmerDrawable;

/**
 * A {@link RatingBar} whose progress layers can be colored and overlaid with patterns.
 */
public class EnhancedRatingBar extends RatingBar {

    /**
     * Stays null until the last constructor statement, so any overridden method reached from the
     * RatingBar constructor sees null here.
     */
    final ProgressBarStyler delegate;

    public EnhancedRatingBar(Context context) {
        this(context, null);
    }

    public EnhancedRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public EnhancedRatingBar(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        // The styler receives this view, the raw attributes, the default style and the shimmer
        // wrapper.
        delegate = new ProgressBarStyler(this, attrs, defStyle, createTransformer());
    }

    /**
     * True while the parent constructor is still running or while the styler is itself installing
     * a drawable. In those cases the drawable setters go straight to the parent, so the styler is
     * not called before it exists and is not re-entered from its own work.
     */
    private boolean isDelegateUnavailable() {
        return delegate == null || delegate.isApplyingDrawable();
    }

    DrawableWrapper createTransformer() {
        return new DrawableWrapper() {

            @Override
            public Drawable wrap(Drawable drawable) {
                return new ShimmerDrawable(drawable);
            }

        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        delegate.stopAllAnimations();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        delegate.resetDrawables();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs before the parent lays out, so whatever the styler syncs is in place for this
        // layout pass.
        delegate.viewSync.run();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        if (isDelegateUnavailable()) {
            super.setIndeterminateDrawable(d);
        } else {
            delegate.setIndeterminateDrawable(d);
        }
    }

    public void setIndeterminateProgressColor(int color) {
        // The color int is passed unchanged to the styler's setIndeterminateAlpha.
        delegate.setIndeterminateAlpha(color);
    }

    public void setProgressColor(int color) {
        delegate.setLayerColor(android.R.id.progress, color);
    }

    /**
     * The ColorStateList form goes to setLayerTint, while the int form above goes to
     * setLayerColor. Both target the progress layer.
     */
    public void setProgressColor(ColorStateList colorSelector) {
        delegate.setLayerTint(android.R.id.progress, colorSelector);
    }

    @Override
    public void setProgressDrawable(Drawable d) {
        if (isDelegateUnavailable()) {
            super.setProgressDrawable(d);
        } else {
            delegate.setProgressDrawable(d);
        }
    }

    public void setProgressPatternOffset(int offset) {
        // The offset is handed to the styler's setLayerAlpha for the progress layer.
        delegate.setLayerAlpha(android.R.id.progress, offset);
    }

    /**
     * @see #setProgressPatternOverlay(android.graphics.Bitmap, boolean, int)
     */
    public void setProgressPatternOverlay(Bitmap overlay, boolean tiled) {
        // The two-argument form always uses offset 0.
        setProgressPatternOverlay(overlay, tiled, 0);
    }

    public void setProgressPatternOverlay(Bitmap overlay, boolean tiled, int offset) {
        delegate.setLayerBitmap(android.R.id.progress, overlay, tiled, offset);
    }

    public void setSecondaryProgressColor(int color) {
        delegate.setLayerColor(android.R.id.secondaryProgress, color);
    }

    public void setSecondaryProgressColor(ColorStateList colorSelector) {
        delegate.setLayerTint(android.R.id.secondaryProgress, colorSelector);
    }

    public void setSecondaryProgressPatternOffset(int offset) {
        delegate.setLayerAlpha(android.R.id.secondaryProgress, offset);
    }

    /**
     * @see #setSecondaryProgressPatternOverlay(android.graphics.Bitmap, boolean, int)
     */
    public void setSecondaryProgressPatternOverlay(Bitmap overlay, boolean tiled) {
        setSecondaryProgressPatternOverlay(overlay, tiled, 0);
    }

    public void setSecondaryProgressPatternOverlay(Bitmap overlay, boolean tiled, int offset) {
        delegate.setLayerBitmap(android.R.id.secondaryProgress, overlay, tiled, offset);
    }

    @Override
    public void setVisibility(int v) {
        // Acts only on a real change, so calling setVisibility(GONE) twice resets the drawables
        // once. VISIBLE leads to stopAllAnimations, and any other value leads to resetDrawables.
        if (getVisibility() != v) {
            super.setVisibility(v);
            if (v == VISIBLE) {
                delegate.stopAllAnimations();
            } else {
                delegate.resetDrawables();
            }
        }
    }

}
