package com.bralavo.trial;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view from one offset to another while turning it about its own centre.
 */
class PivotRotateAnimation extends Animation {

    private final float fromXDelta;
    private final float toXDelta;
    private final float fromYDelta;
    private final float toYDelta;
    private final float fromDegrees;
    private final float toDegrees;
    private float pivotX;
    private float pivotY;

    PivotRotateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
            float fromDegrees, float toDegrees) {
        this.fromXDelta = fromXDelta;
        this.toXDelta = toXDelta;
        this.fromYDelta = fromYDelta;
        this.toYDelta = toYDelta;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width * 0.5f;
        pivotY = height * 0.5f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        final float dx = fromXDelta + (toXDelta - fromXDelta) * interpolatedTime;
        final float dy = fromYDelta + (toYDelta - fromYDelta) * interpolatedTime;
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
        t.getMatrix().postTranslate(dx, dy);
    }
}
