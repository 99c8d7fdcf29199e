package com.bralavo.trial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the base drawable with one arrow bitmap on the side given by position. The base is shrunk
 * by the arrow's size minus the matching inset, so the arrow overlaps the base by that inset.
 */
public class Callout extends Drawable {
    /**
     * These buffers are static and shared by every Callout. Each method fills them before reading
     * them.
     */
    private static final Canvas scratchCanvas = new Canvas();
    private static final Rect boundsBuffer = new Rect();
    private static final Rect tmpBounds = new Rect();
    private static final Rect paddingBuffer = new Rect();
    private final Rect insets = new Rect();
    private final Drawable base;
    private final Bitmap topArrow;
    private final Bitmap bottomArrow;
    private final Bitmap rightArrow;
    private final Bitmap leftArrow;
    private ArrowSide position = ArrowSide.TOP;
    private int offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A missing or undecodable arrow resource leaves that arrow null. Null arrows count as size 0
     * and are never drawn. Insets are converted with DisplayUtils.dpToPx only when insetsInDp is
     * set.
     */
    public Callout(Context context, int baseRes, int leftRes, int topRes, int rightRes, int bottomRes, Rect insets, boolean insetsInDp) {
        base = context.getResources().getDrawable(baseRes);
        if (base == null) throw new IllegalStateException("Callout base may not be null.");
        topArrow = BitmapFactory.decodeResource(context.getResources(), topRes);
        bottomArrow = BitmapFactory.decodeResource(context.getResources(), bottomRes);
        rightArrow = BitmapFactory.decodeResource(context.getResources(), rightRes);
        leftArrow = BitmapFactory.decodeResource(context.getResources(), leftRes);
        if (insets != null) this.insets.set(
                insetsInDp ? DisplayUtils.dpToPx(insets.left) : insets.left,
                insetsInDp ? DisplayUtils.dpToPx(insets.top) : insets.top,
                insetsInDp ? DisplayUtils.dpToPx(insets.right) : insets.right,
                insetsInDp ? DisplayUtils.dpToPx(insets.bottom) : insets.bottom
        );
        // SRC makes arrow pixels, alpha included, replace whatever the base drew under them in the
        // scratch bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    private static int bitmapHeight(final Bitmap b) {
        return b != null ? b.getHeight() : 0;
    }

    private static int bitmapWidth(final Bitmap b) {
        return b != null ? b.getWidth() : 0;
    }

    /**
     * Example: a top arrow 20 px high with a top inset of 4 moves the base top down by 16, so the
     * arrow overlaps the base by 4 px. Only the side given by position is adjusted.
     */
    private void layoutArrow(final Rect bounds) {
        final Rect tmpBounds = Callout.tmpBounds;
        tmpBounds.set(bounds);
        final Rect insets = this.insets;
        switch (position) {
            case TOP:
                tmpBounds.top += (bitmapHeight(topArrow) - insets.top);
                break;
            case BOTTOM:
                tmpBounds.bottom -= (bitmapHeight(bottomArrow) - insets.bottom);
                break;
            case RIGHT:
                tmpBounds.right -= (bitmapWidth(rightArrow) - insets.right);
                break;
            case LEFT:
                tmpBounds.left += (bitmapWidth(leftArrow) - insets.left);
                break;
        }
        base.setBounds(tmpBounds);
    }

    public ArrowSide getPosition() {
        return position;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
        invalidateSelf();
    }

    public void setPosition(final ArrowSide position) {
        this.position = position;
        final Rect bounds = boundsBuffer;
        copyBounds(bounds);
        // With empty bounds the base gets the empty rect as is, with no arrow adjustment.
        if (bounds.isEmpty()) base.setBounds(bounds);
        else layoutArrow(bounds);
        invalidateSelf();
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = boundsBuffer;
        copyBounds(bounds);
        // A new bitmap is made on every draw and recycled at the end. createBitmap throws if the
        // width or height is 0.
        final Bitmap newBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        final Canvas scratchCanvas = Callout.scratchCanvas;
        scratchCanvas.setBitmap(newBitmap);
        // Shifts drawing so the drawable's top-left corner lands at the bitmap origin.
        scratchCanvas.translate(-bounds.left, -bounds.top);
        base.draw(scratchCanvas);
        final Bitmap leftArrow = this.leftArrow;
        final Bitmap topArrow = this.topArrow;
        final Bitmap rightArrow = this.rightArrow;
        final Bitmap bottomArrow = this.bottomArrow;
        final Rect insets = this.insets;
        // From here bounds holds the shrunk base rect, and arrow positions are measured against
        // it.
        base.copyBounds(bounds);
        final int offset = this.offset;
        switch (position) {
            case TOP:
                if (topArrow != null) {
                    final int arrowHeight = topArrow.getHeight();
                    final int arrowWidth = topArrow.getWidth();
                    // Centres the arrow on offset from the base's left edge, clamped inside the
                    // side insets. Example: base 0..200, arrow 30 wide, insets 10 and offset 5
                    // gives 5 - 15 = -10, clamped to 10.
                    final int arrowLeft = MathUtils.clampInt(bounds.left + offset - arrowWidth / 2, bounds.left + insets.left, bounds.right - arrowWidth - insets.right);
                    final int arrowTop = bounds.top - arrowHeight;
                    // Adding the top inset moves the arrow down onto the base edge by the overlap
                    // that layoutArrow allowed.
                    scratchCanvas.drawBitmap(topArrow, arrowLeft, arrowTop + insets.top, paint);
                }
                break;
            case RIGHT:
                if (rightArrow != null) {
                    final int arrowWidth = rightArrow.getWidth();
                    final int arrowHeight = rightArrow.getHeight();
                    final int arrowLeft = bounds.right;
                    final int arrowTop = MathUtils.clampInt(bounds.top + offset - arrowHeight / 2, bounds.top + insets.top, bounds.bottom - arrowHeight - insets.bottom);
                    scratchCanvas.drawBitmap(rightArrow, arrowLeft - insets.right, arrowTop, paint);
                }
                break;
            case LEFT:
                if (leftArrow != null) {
                    final int arrowHeight = leftArrow.getHeight();
                    final int arrowWidth = leftArrow.getWidth();
                    final int arrowLeft = bounds.left - arrowWidth;
                    final int arrowTop = MathUtils.clampInt(bounds.top + offset - arrowHeight / 2, bounds.top + insets.top, bounds.bottom - arrowHeight - insets.bottom);
                    scratchCanvas.drawBitmap(leftArrow, arrowLeft + insets.left, arrowTop, paint);
                }
                break;
            case BOTTOM:
                if (bottomArrow != null) {
                    final int arrowHeight = bottomArrow.getHeight();
                    final int arrowWidth = bottomArrow.getWidth();
                    final int arrowLeft = MathUtils.clampInt(bounds.left + offset - arrowWidth / 2, bounds.left + insets.left, bounds.right - arrowWidth - insets.right);
                    final int arrowTop = bounds.bottom;
                    scratchCanvas.drawBitmap(bottomArrow, arrowLeft, arrowTop - insets.bottom, paint);
                }
                break;
        }
        // Restores the drawable's own bounds so the scratch bitmap is blitted over the whole area.
        copyBounds(bounds);
        canvas.drawBitmap(newBitmap, null, bounds, null);
        newBitmap.recycle();
    }

    @Override
    public int getIntrinsicHeight() {
        // Counts both opposite arrows, although only one is shown at a time.
        return base.getIntrinsicHeight() + (bitmapHeight(topArrow) + bitmapHeight(bottomArrow)) - (insets.top + insets.bottom);
    }

    @Override
    public int getIntrinsicWidth() {
        return base.getIntrinsicWidth() + (bitmapWidth(rightArrow) + bitmapWidth(leftArrow)) - (insets.left + insets.right);
    }

    @Override
    public int getOpacity() {
        return base.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        final Rect buffer = paddingBuffer;
        base.getPadding(buffer);
        final Rect insets = this.insets;
        switch (position) {
            case TOP:
                buffer.top += (bitmapHeight(topArrow) - insets.top);
                break;
            case BOTTOM:
                buffer.bottom += (bitmapHeight(bottomArrow) - insets.bottom);
                break;
            case RIGHT:
                buffer.right += (bitmapWidth(rightArrow) - insets.right);
                break;
            case LEFT:
                buffer.left += (bitmapWidth(leftArrow) - insets.left);
                break;
        }
        padding.set(buffer);
        return true;
    }

    /**
     * Alpha and colour filter are ignored.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layoutArrow(bounds);
    }

}
