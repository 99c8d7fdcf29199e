package com.bralavo.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bralavo.trial.WrapperDrawable;

/**
 * Draws the wrapped drawable cut to the opaque part of a mask drawable; with no mask it draws the
 * wrapped drawable as it is.
 */
public class MaskedDrawable extends WrapperDrawable {

    private static final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    private final RectF layerBounds = new RectF();
    private Drawable maskDrawable;

    public MaskedDrawable(Drawable wrapped, Drawable mask) {
        super(wrapped);
        this.maskDrawable = mask;
    }

    public void setMaskDrawable(Drawable mask) {
        this.maskDrawable = mask;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable mask = maskDrawable;
        if (mask == null) {
            getWrappedDrawable().draw(canvas);
            return;
        }
        layerBounds.set(getBounds());
        final int count = canvas.saveLayer(layerBounds, null);
        getWrappedDrawable().draw(canvas);
        canvas.saveLayer(layerBounds, maskPaint);
        mask.setBounds(getBounds());
        mask.draw(canvas);
        canvas.restoreToCount(count);
    }
}
