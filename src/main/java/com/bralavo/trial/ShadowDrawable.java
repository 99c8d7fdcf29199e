package com.bralavo.trial;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * Draws the bitmap's blurred alpha, filled in the tint colour, under the bitmap itself.
 */
public class ShadowDrawable extends WrapperDrawable {

    /**
     * Blur radius is scaled by density. Example: radius 4 at density 2 gives 8 px.
     */
    private static final float blurScale = DisplayUtils.getDensity();
    /**
     * Shared by all instances. draw locks on it while extracting the shadow.
     */
    private static final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final BlurMaskFilter blurFilter;
    private final float blurRadius;
    private final Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private ColorStateList tint;

    public ShadowDrawable(final BitmapDrawable base, final ColorStateList tint, final float blurRadius) {
        super(base);
        this.blurRadius = blurScale * blurRadius;
        blurFilter = blurRadius > 0 ? new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL) : null;
        if (blurFilter != null) blurPaint.setMaskFilter(blurFilter);
        setTint(tint);
    }

    private void setTint(ColorStateList tint) {
        this.tint = tint;
        tintPaint.setColor(tint.getColorForState(getState(), tint.getDefaultColor()));
        invalidateSelf();
    }

    @Override
    public void draw(final Canvas canvas) {
        final BitmapDrawable baseDrawable = (BitmapDrawable) getWrappedDrawable();
        if (baseDrawable != null) {
            // A transparent tint or a bitmap with no width skips the shadow.
            if (tintPaint.getColor() != Color.TRANSPARENT && baseDrawable.getIntrinsicWidth() > 0) {
                synchronized (blurPaint) {
                    final int[] extractAlphaBuffer = new int[2];
                    final Bitmap baseBitmap = baseDrawable.getBitmap();
                    // extractAlpha applies the blur and writes into the buffer where to draw the
                    // result relative to the bitmap origin. The offsets are negative when the blur
                    // spreads outward.
                    final Bitmap shadow = baseBitmap.extractAlpha(blurPaint, extractAlphaBuffer);
                    canvas.save();
                    // Clipping to the bounds keeps the blur spread from painting outside them.
                    canvas.clipRect(getBounds());
                    canvas.drawBitmap(shadow, extractAlphaBuffer[0], extractAlphaBuffer[1], tintPaint);
                    baseDrawable.draw(canvas);
                    canvas.restore();
                    // The shadow bitmap is made on every draw and recycled here.
                    shadow.recycle();
                }
            } else {
                baseDrawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean isStateful() {
        return super.isStateful() | tint.isStateful();
    }

    @Override
    public boolean setState(final int[] stateSet) {
        final boolean superChanged = super.setState(stateSet);
        final int oldColor = tintPaint.getColor();
        final int newColor = tint.getColorForState(stateSet, tint.getDefaultColor());
        final boolean colorChanged = oldColor != newColor;
        final boolean changed = superChanged | colorChanged;
        if (changed) {
            tintPaint.setColor(newColor);
            invalidateSelf();
        }
        return changed;
    }

}
