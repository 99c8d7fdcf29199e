package com.bralavo.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bralavo.interfaces.WheelInterfaces;

/**
 * Horizontal row of wheels, with an optional casing drawn over them.
 */
public class WheelContainer extends LinearLayout implements WheelInterfaces.Views.WheelContainerInterface {

    private Drawable casingDrawable;

    public WheelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setCasingDrawable(Drawable drawable) {
        casingDrawable = drawable;
        invalidate();
    }

    @Override
    public void setCasingDrawable(int resId) {
        setCasingDrawable(getResources().getDrawable(resId));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (casingDrawable != null) {
            casingDrawable.setBounds(0, 0, getWidth(), getHeight());
            casingDrawable.draw(canvas);
        }
    }
}
