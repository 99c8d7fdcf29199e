package com.bralavo.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColoredProgressBar;
import com.bralavo.trial.ProgressAttrBinding;

/**
 * A progress bar whose progress and secondary progress layers can be clipped,
 * configurable through layout attributes.
 */
public class EnhancedProgressBar extends ColoredProgressBar {

    public EnhancedProgressBar(Context context) {
        this(context, null);
    }

    public EnhancedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public EnhancedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs, defStyle);
    }

    /**
     * Runs after the superclass constructor; attrs is null for the one-argument constructor, in
     * which case only theme values are read.
     */
    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        ProgressAttrBinding mapper = AttributeMapperCache.getMapper(ProgressAttrBinding.class);
        TypedArray a = context.obtainStyledAttributes(attrs, mapper.getIndices());

        setClipProgress(mapper.isIndeterminate(a));
        setClipSecondaryProgress(mapper.isSmooth(a));

        // Both values are read before this point; the array must not be touched after recycling.
        a.recycle();
    }

    /**
     * Returns true if the progress layer is clipped.
     */
    public boolean isProgressClipped() {
        // Reports the per-layer flag that setClipProgress writes for android.R.id.progress.
        return helper.isLayerAnimating(android.R.id.progress);
    }

    /**
     * Returns true if the secondary progress layer is clipped.
     */
    public boolean isSecondaryProgressClipped() {
        // Reports the flag that setClipSecondaryProgress writes for
        // android.R.id.secondaryProgress.
        return helper.isLayerAnimating(android.R.id.secondaryProgress);
    }

    /**
     * Defines whether the progress layer is clipped.
     *
     * @param clip true to clip the progress layer
     */
    public void setClipProgress(boolean clip) {
        // The flag is kept per layer id, so progress and secondary progress are set independently.
        helper.setLayerAnimating(android.R.id.progress, clip);
    }

    /**
     * Defines whether the secondary progress layer is clipped.
     *
     * @param clip true to clip the secondary progress layer
     */
    public void setClipSecondaryProgress(boolean clip) {
        helper.setLayerAnimating(android.R.id.secondaryProgress, clip);
    }

}
