package com.bralavo.trial;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Wraps an animated progress layer: draws it and passes start and stop on to it.
 */
class AnimatedDrawable extends WrapperDrawable implements Animatable {

    AnimatedDrawable(Drawable animated) {
        super(animated);
        animated.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        getWrappedDrawable().draw(canvas);
    }

    @Override
    public void start() {
        ((Animatable) getWrappedDrawable()).start();
    }

    @Override
    public void stop() {
        ((Animatable) getWrappedDrawable()).stop();
    }

    @Override
    public boolean isRunning() {
        return ((Animatable) getWrappedDrawable()).isRunning();
    }
}
