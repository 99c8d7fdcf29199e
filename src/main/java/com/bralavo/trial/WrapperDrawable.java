package com.bralavo.trial;

import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Forwards Drawable calls to the wrapped drawable. As a Callback it relays invalidate and schedule
 * requests to its own callback.
 */
public abstract class WrapperDrawable extends Drawable implements Drawable.Callback {
    private Drawable wrapped;

    public WrapperDrawable(final Drawable wrapped) {
        super();
        if (wrapped == null) throw new IllegalStateException("wrapped may not be null.");
        this.wrapped = wrapped;
        // Clears any callback the wrapped drawable already had.
        this.wrapped.setCallback(null);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    /**
     * State is read from the wrapped drawable, so subclasses see its state as their own.
     */
    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    public Drawable getWrappedDrawable() {
        return wrapped;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the wrapped drawable the same size as this one.
        wrapped.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(final int level) {
        // The wrapped drawable's answer decides whether a level change counts as a change.
        return wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        wrapped.setBounds(left, top, right, bottom);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public boolean setState(final int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    public void setWrappedDrawable(final Drawable wrapped) {
        // Null is rejected. The old drawable's callback is cleared before it is replaced.
        if (wrapped == null) throw new IllegalArgumentException("wrapped may not be null.");
        this.wrapped.setCallback(null);
        this.wrapped = wrapped;
        invalidateSelf();
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

}
