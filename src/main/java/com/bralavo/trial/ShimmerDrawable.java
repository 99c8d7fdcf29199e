package com.bralavo.trial;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.lang.ref.SoftReference;

/**
 * TintDrawable that can sweep a tiled shader across the wrapped content and handle ClipDrawable
 * levels. As a Runnable it advances one animation frame per run.
 */
public class ShimmerDrawable extends TintDrawable implements Invalidatable, Runnable {
    private static final Rect bounds = new Rect();
    private static final Canvas scratchCanvas = new Canvas();
    private static final PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private static final PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Second cache holding the wrapped drawable at full level plus the shader, kept apart from
     * TintDrawable's cache.
     */
    private SoftReference<Bitmap> cachedBitmap2;
    private boolean clipEnabled;
    private boolean animating;
    /**
     * Frame delay in ms (120).
     */
    private int frameDelay = 40 * 3;
    private int offset, step;
    private int shaderWidth;

    public ShimmerDrawable(Drawable base) {
        this(base, true);
    }

    public ShimmerDrawable(Drawable base, boolean enableClip) {
        super(base);
        // Clipping is only possible when the base is a ClipDrawable.
        clipEnabled = base instanceof ClipDrawable && enableClip;
        // SRC_ATOP makes the shader paint only where the base already has pixels.
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

    }

    private void setCachedBitmap(Bitmap bm) {
        final Bitmap old = getCachedBitmap2();
        if (old != null) {
            old.recycle();
            cachedBitmap2 = null;
        }
        if (bm != null) {
            cachedBitmap2 = new SoftReference<>(bm);
        }
    }

    private void renderToCache(final Rect bounds) {
        if (!isEmptyBounds(bounds)) {
            Bitmap clipShader = getCachedBitmap2();
            // Re-renders only when the cache is missing or its size differs. Offset changes go
            // through refresh, which drops the cache first.
            if (clipShader == null || clipShader.isRecycled() || clipShader.getWidth() != bounds.width() || clipShader.getHeight() != bounds.height()) {
                clipShader = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                setCachedBitmap(clipShader);
                final Drawable base = getWrappedDrawable();
                clipShader.eraseColor(Color.TRANSPARENT);
                final Canvas canvas = scratchCanvas;
                canvas.setBitmap(clipShader);
                canvas.save();
                canvas.translate(-bounds.left, -bounds.top);
                final int oldLevel = base.getLevel();
                // Draws at full level, then restores the old level so callers see no change.
                base.setLevel(10000);
                base.setBounds(bounds);
                base.draw(canvas);
                base.setLevel(oldLevel);
                if (hasShader()) {
                    // Shifts the shader tiles by offset and then undoes the shift.
                    canvas.translate(-offset, 0);
                    canvas.drawPaint(shaderPaint);
                    canvas.translate(+offset, 0);
                }
                canvas.restore();
            }
        }
    }

    private boolean isClipDrawable() {
        return getWrappedDrawable() instanceof ClipDrawable;
    }

    /**
     * The shader cache must be dropped before updateCache, or the old offset would be reused.
     */
    private void refresh() {
        clearCachedBitmap();
        updateCache();
        invalidateSelf();
    }

    private Bitmap getCachedBitmap2() {
        return cachedBitmap2 != null ? cachedBitmap2.get() : null;
    }

    private void clearCachedBitmap() {
        setCachedBitmap(null);
    }

    private boolean hasShader() {
        return shaderPaint.getShader() != null;
    }

    private boolean isAnimating() {
        return hasShader() && animating;
    }

    private void scheduleNext() {
        // Unscheduling first keeps at most one pending frame.
        unscheduleSelf(this);
        scheduleSelf(this, SystemClock.uptimeMillis() + frameDelay);
    }

    @Override
    public void invalidate() {
        // Stops the animation and drops both caches.
        stopAnimation();
        clearCachedBitmap();
        clearCache();
    }

    public void setShader(Bitmap shader, int offset) {
        this.offset = offset;
        if (shader == null) {
            shaderPaint.setShader(null);
            shaderWidth = 0;
        } else {
            BitmapShader shaderImpl = new BitmapShader(shader, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            shaderPaint.setShader(shaderImpl);
            shaderWidth = shader.getWidth();
        }
        // Example: a shader 90 px wide gives a step of 30, so offset cycles 0, 30, 60.
        step = (int) shaderWidth / 3;
        refresh();
    }

    @Override
    protected void drawContent(final Canvas canvas) {
        super.drawContent(canvas);
        final Rect bounds = ShimmerDrawable.bounds;
        final Bitmap cache = getCachedBitmap2();
        if (cache != null) {
            copyBounds(bounds);
            if (!isEmptyBounds(bounds)) {
                // With a shader the cache is laid over the content. Without one, DST_IN keeps
                // content only where the cache has alpha.
                paint.setXfermode(hasShader() ? srcAtopMode : dstInMode);
                canvas.drawBitmap(cache, null, bounds, paint);
            }
        }
    }

    public void setClipEnabled(final boolean clipEnabled) {
        if (isClipDrawable() && this.clipEnabled != clipEnabled) {
            this.clipEnabled = clipEnabled;
            onLevelChange(getLevel());
        }
    }

    @Override
    boolean hasNoTint() {
        return false;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
        refresh();
    }

    @Override
    void drawWrapped(Canvas canvas) {
        if (!isClipDrawable()) {
            super.drawWrapped(canvas);
        } else {
            final Rect bounds = ShimmerDrawable.bounds;
            copyBounds(bounds);
            if (!isClipEnabled()) {
                // Scales the right edge by level. Example: right 200 at level 5000 gives 100.
                bounds.right = (int) ((float) bounds.right * getLevel() / 10000f);
            }
            if (!isEmptyBounds(bounds)) {
                getWrappedDrawable().setBounds(bounds);
                super.drawWrapped(canvas);
            }
        }
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        if (animating) {
            startAnimation();
        } else {
            stopAnimation();
        }

    }

    @Override
    protected void updateCache() {
        if (isClipDrawable() || hasShader()) {
            // Locks on the static rect shared by all instances.
            synchronized (bounds) {
                final Rect bounds = ShimmerDrawable.bounds;
                copyBounds(bounds);
                // The cache is rendered unless clipping is on with no shader.
                boolean cacheNeedsRender = !isClipEnabled() || (isClipEnabled() && hasShader());
                if (cacheNeedsRender) {
                    renderToCache(bounds);
                }
                super.updateCache();
            }
        } else {
            super.updateCache();
        }
    }

    public boolean isClipEnabled() {
        return isClipDrawable() && clipEnabled;
    }

    public void startAnimation() {
        if (isAnimating()) {
            scheduleNext();
        }
    }

    public void stopAnimation() {
        unscheduleSelf(this);
    }

    @Override
    protected boolean onLevelChange(final int level) {
        final boolean changed;
        // With clipping off, the wrapped drawable stays at full level, and drawWrapped applies the
        // level by narrowing the bounds.
        if (!isClipEnabled() && isClipDrawable()) {
            getWrappedDrawable().setLevel(10000);
            updateCache();
            invalidateSelf();
            changed = true;
        } else {
            changed = super.onLevelChange(level);
        }
        return changed;
    }

    @Override
    public void run() {
        if (isAnimating()) {
            // isAnimating requires a shader, whose bitmap width is at least 1, so the modulo never
            // divides by zero.
            setOffset((offset + step) % shaderWidth);
            scheduleNext();
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Also drops the shader cache, whose size depends on the bounds.
        clearCachedBitmap();
    }
}
