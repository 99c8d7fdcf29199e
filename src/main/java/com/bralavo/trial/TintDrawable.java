package com.bralavo.trial;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;

/**
 * Renders the wrapped drawable plus drawContent into a cached bitmap, then blits it through a
 * MULTIPLY colour filter.
 */
public class TintDrawable extends WrapperDrawable {


    private final Canvas cacheCanvas = new Canvas();

    private final Rect cacheBounds = new Rect();

    private final Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private ColorStateList tint;

    /**
     * Held softly, so the cache can be dropped under memory pressure. draw rebuilds it when it is
     * gone.
     */
    private SoftReference<Bitmap> cachedBitmap;

    public TintDrawable(Drawable base) {
        this(base, 0);
    }

    public TintDrawable(Drawable base, int tintColor) {
        this(base, ColorStateList.valueOf(tintColor));
    }

    public TintDrawable(Drawable base, ColorStateList tint) {
        super(base);
        setTint(tint);
    }

    /**
     * Recycles the previous cached bitmap before storing the new one.
     */
    private void setCachedBitmap(Bitmap cachedBitmap) {
        final Bitmap old = getCachedBitmap();
        if (old != null) {
            old.recycle();
            this.cachedBitmap = null;
        }
        if (cachedBitmap != null) {
            this.cachedBitmap = new SoftReference<>(cachedBitmap);
        }
    }

    private void applyTintColor(int color) {
        // Colour 0 means no tint. hasNoTint then holds, and draw skips the cache.
        if (color != 0) tintPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        else tintPaint.setColorFilter(null);
    }

    private Bitmap getCachedBitmap() {
        return cachedBitmap != null ? cachedBitmap.get() : null;
    }

    public void setTintColor(int tintColor) {
        setTint(ColorStateList.valueOf(tintColor));
    }

    public void setTint(ColorStateList tint) {
        // A null tint is treated as colour 0, which means no tint.
        if (tint == null) tint = ColorStateList.valueOf(0);
        this.tint = tint;
        applyTintColor(tint.getColorForState(getState(), tint.getDefaultColor()));
        invalidateSelf();
    }

    void drawContent(final Canvas canvas) {
    }

    boolean isEmptyBounds(final Rect bounds) {
        return bounds.width() <= 0 || bounds.height() <= 0;
    }

    boolean hasNoTint() {
        final ColorFilter colorFilter = tintPaint.getColorFilter();
        return colorFilter == null;
    }

    public int getTintColor() {
        return tint != null ? tint.getColorForState(getState(), tint.getDefaultColor()) : 0;
    }

    void drawWrapped(Canvas canvas) {
        getWrappedDrawable().draw(canvas);
    }

    void clearCache() {
        setCachedBitmap(null);
    }

    protected void updateCache() {
        synchronized (cacheBounds) {
            final Rect bounds = this.cacheBounds;
            copyBounds(bounds);

            if (!isEmptyBounds(bounds)) {
                Bitmap cache = getCachedBitmap();
                if (cache == null || cache.isRecycled() || cache.getWidth() != bounds.width() || cache.getHeight() != bounds.height()) {
                    if (cache != null && !cache.isRecycled()) {
                        cache.recycle();
                    }
                    cache = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                    setCachedBitmap(cache);
                }
                // A reused bitmap keeps its old pixels, so it is cleared before redrawing.
                cache.eraseColor(Color.TRANSPARENT);
                final Canvas canvas = cacheCanvas;
                canvas.setBitmap(cache);
                canvas.save();
                canvas.translate(-bounds.left, -bounds.top);
                // Order matters: drawContent masks or overlays what the wrapped drawable has just
                // drawn.
                drawWrapped(canvas);
                drawContent(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable drawable = getWrappedDrawable();
        if (drawable != null) {
            final Rect bounds = this.cacheBounds;
            copyBounds(bounds);
            // Without a tint, or with empty bounds, the wrapped drawable draws directly and no
            // cache is used.
            if (hasNoTint() || isEmptyBounds(bounds)) {
                drawable.draw(canvas);
            } else {
                Bitmap cachedBitmap;
                cachedBitmap = getCachedBitmap();
                if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                    updateCache();
                    cachedBitmap = getCachedBitmap();
                }
                // The cache is scaled into the current bounds, and the tint filter is applied
                // here.
                canvas.drawBitmap(cachedBitmap, null, bounds, tintPaint);
            }
        }
    }

    @Override
    public boolean isStateful() {
        return super.isStateful() | tint.isStateful();
    }

    @Override
    protected boolean onLevelChange(final int level) {
        final boolean changed = super.onLevelChange(level);
        if (changed) {
            updateCache();
            invalidateSelf();
        }
        return changed;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // A bounds change drops the cache. It is rebuilt lazily on the next draw.
        clearCache();
    }

    @Override
    public boolean setState(int[] stateSet) {
        boolean changed = false;
        final boolean superChanged = super.setState(stateSet);
        final int oldColor = tintPaint.getColor();
        final int newColor = tint.getColorForState(stateSet, tint.getDefaultColor());
        final boolean colorChanged = oldColor != newColor;
        changed = superChanged | colorChanged;
        // The wrapped drawable's look may change with its state, so the cache is re-rendered.
        if (superChanged) updateCache();
        if (colorChanged) applyTintColor(newColor);
        if (changed) invalidateSelf();
        return changed;
    }

}
