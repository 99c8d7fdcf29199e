package com.bralavo.widget.layouts;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.bralavo.trial.RoundRectMaskLayer;

/**
 * Clips its children to a rectangle with rounded corners.
 */
public class RoundedCornerLayout extends FrameLayout {

    private final RoundRectMaskLayer maskLayer = new RoundRectMaskLayer();

    public RoundedCornerLayout(Context context) {
        super(context);
    }

    public void setCornerRadius(float radius) {
        maskLayer.setRadius(radius);
        invalidate();
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        maskLayer.setRadii(topLeft, topRight, bottomRight, bottomLeft);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        maskLayer.beginLayer(this, canvas);
        super.dispatchDraw(canvas);
        maskLayer.endLayer(this);
    }
}
