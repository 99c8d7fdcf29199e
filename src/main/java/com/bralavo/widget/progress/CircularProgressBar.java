/*
 * Extends the colored progress bar. After the parent constructor runs, this constructor reads a
 * progress drawable from styled attributes through a cached ProgressAttrBinding and installs it.
 * createDrawableFactory supplies a wrapper that puts each drawable inside a pie mask and then a
 * shimmer layer.
 */
package com.bralavo.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColoredProgressBar;
import com.bralavo.trial.PieMaskDrawable;
import com.bralavo.trial.ProgressAttrBinding;
import com.bralavo.trial.DrawableWrapper;
import com.bralavo.trial.ShimmerDrawable;

/**
 * Progress bar whose progress drawable is wrapped in a pie mask.
 * Uses {@link android.R.attr#progressBarStyleLarge} by default.
 */
public class CircularProgressBar extends ColoredProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // Uses the platform's large progress bar style when the caller gives no style.
        this(context, attrs, android.R.attr.progressBarStyleLarge);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ProgressAttrBinding mapper = AttributeMapperCache.getMapper(ProgressAttrBinding.class);
        TypedArray a = context.obtainStyledAttributes(attrs, mapper.getIndices());
        final Drawable pie = mapper.getProgressDrawable(a);
        setProgressDrawable(pie);
        // Recycled only after the drawable has been read, because the TypedArray must not be used
        // once recycled.
        a.recycle();
    }

    protected DrawableWrapper createDrawableFactory() {
        return new DrawableWrapper() {

            @Override
            public Drawable wrap(Drawable drawable) {
                // The pie mask is the inner layer, so the shimmer drawable wraps the already
                // masked result.
                final PieMaskDrawable pieMask = new PieMaskDrawable(drawable);
                final ShimmerDrawable shimmerMask = new ShimmerDrawable(pieMask);
                return shimmerMask;
            }

        };
    }

}
