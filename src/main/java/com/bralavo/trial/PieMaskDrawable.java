package com.bralavo.trial;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Tinted wrapper that clears a pie wedge. Level 0..10000 sets how much of the circle stays
 * visible.
 */
public class PieMaskDrawable extends TintDrawable {
    private static final RectF arcBounds = new RectF();
    private static final Rect bounds = new Rect();
    private static final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public PieMaskDrawable(Drawable base) {
        super(base);
    }

    @Override
    protected void drawContent(final Canvas canvas) {
        super.drawContent(canvas);
        final int maxLevel = 10000;
        // Example: level 2500 gives 90 degrees visible.
        final double visibleSweepAngle = (getLevel() / (double) maxLevel) * 360.0;
        final int wedge = (int) visibleSweepAngle;

        final Rect bounds = PieMaskDrawable.bounds;
        final RectF arcBounds = PieMaskDrawable.arcBounds;
        copyBounds(bounds);
        arcBounds.set(bounds);
        // Grow the arc rect to the bounds' diagonal so the cleared wedge also covers the corners.
        final float diagonalLength = (float) Math.sqrt(bounds.width() * bounds.width() + bounds.height() * bounds.height());
        arcBounds.inset(-((diagonalLength - bounds.width()) / 2), -((diagonalLength - bounds.height()) / 2));
        // Angle 0 is at three o'clock, so wedge - 90 starts the cleared arc at the end of the
        // visible wedge, which begins at twelve. At level 2500 it clears from 0 through 270
        // degrees, leaving twelve to three o'clock.
        canvas.drawArc(arcBounds, wedge - 90, 360 - wedge, true, arcPaint);
    }

    @Override
    boolean hasNoTint() {
        return false;
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The wrapped drawable is always drawn at full level, so the level only drives the mask.
        getWrappedDrawable().setLevel(10000);
        updateCache();
        invalidateSelf();
        return true;
    }
}
