/*
 * A SeekBar that passes its progress-layer styling to a ProgressBarStyler created with a shimmer
 * wrapper, and tints its thumb through a TintDrawable. The constructor builds the styler, then
 * reads the indicator color from styled attributes and applies it to the thumb. Window
 * attach/detach and visibility changes drive the styler's stopAllAnimations and resetDrawables,
 * and every layout pass first runs the styler's viewSync. The drawable setters bypass the styler
 * while it is missing or busy applying a drawable.
 */
package com.bralavo.widget.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ProgressBarStyler;
import com.bralavo.trial.DrawableWrapper;
import com.bralavo.trial.ProgressColorAttrBinding;
import com.bralavo.trial.ShimmerDrawable;
import com.bralavo.trial.TintDrawable;

/**
 * A {@link SeekBar} whose progress layers and thumb can be colored.
 */
public class EnhancedSeekBar extends SeekBar {

    /**
     * Null until the constructor assigns it after the SeekBar constructor returns.
     */
    final ProgressBarStyler delegate;

    /**
     * Holds the last thumb given to setThumb: either a TintDrawable or null. Because the field has
     * no initializer, a value stored while the parent constructor runs is not cleared afterwards.
     */
    private TintDrawable thumbDrawable;

    public EnhancedSeekBar(Context context) {
        this(context, null);
    }

    public EnhancedSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public EnhancedSeekBar(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        // The styler must exist before anything below runs, because from here on the overridden
        // setters route through it.
        delegate = new ProgressBarStyler(this, attrs, defStyle, createTransformer());
        ProgressColorAttrBinding mapper = AttributeMapperCache.getMapper(ProgressColorAttrBinding.class);
        TypedArray a = context.obtainStyledAttributes(attrs, mapper.getIndices());
        // Tints whatever thumb was installed during parent construction. If no thumb exists, the
        // color is dropped.
        setThumbColor(mapper.getIndicatorColor(a));
        a.recycle();
    }

    private boolean isDelegateUnavailable() {
        // Guards the drawable setters: a null delegate means construction is still in the parent,
        // and isApplyingDrawable means the styler is setting the drawable itself and must not be
        // re-entered.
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
        // Lets the styler sync before the parent computes the layout.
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
        // The color is passed as-is to the styler's setIndeterminateAlpha.
        delegate.setIndeterminateAlpha(color);
    }

    public void setProgressColor(int color) {
        delegate.setLayerColor(android.R.id.progress, color);
    }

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
        // The offset value goes to the styler's setLayerAlpha for the progress layer.
        delegate.setLayerAlpha(android.R.id.progress, offset);
    }

    /**
     * @see #setProgressPatternOverlay(android.graphics.Bitmap, boolean, int)
     */
    public void setProgressPatternOverlay(Bitmap overlay, boolean tiled) {
        // Defaults the offset to 0.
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
    public void setThumb(Drawable thumb) {
        // Wraps any drawable that is not already a TintDrawable, so the cast below cannot fail.
        // Passing an existing TintDrawable avoids double wrapping. A null thumb passes through and
        // clears the field.
        if (thumb != null && !(thumb instanceof TintDrawable)) {
            thumb = new TintDrawable(thumb);
        }
        thumbDrawable = (TintDrawable)thumb;
        // The parent receives the wrapper, not the original drawable.
        super.setThumb(thumb);
    }

    /**
     * Delegates {@link #setThumbColor(android.content.res.ColorStateList)}
     */
    public void setThumbColor(int color) {
        // valueOf builds a single-color list, so the same color applies in every state.
        setThumbColor(ColorStateList.valueOf(color));
    }

    /**
     * Sets the color to color a thumb drawable.
     */
    public void setThumbColor(ColorStateList tint) {
        // With no thumb set, the tint is not stored, and a thumb installed later stays untinted
        // until this is called again.
        if (thumbDrawable != null) {
            thumbDrawable.setTint(tint);
        }
    }

    @Override
    public void setVisibility(int v) {
        // Repeated calls with the current visibility do nothing. Going VISIBLE calls
        // stopAllAnimations, and INVISIBLE or GONE calls resetDrawables.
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
