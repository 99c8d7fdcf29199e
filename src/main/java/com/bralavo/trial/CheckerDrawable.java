/*
 * Draws a two-tone checkerboard of square cells that fills the drawable's bounds. The pattern is
 * rendered once into a bitmap the size of the bounds and then drawn into place on each draw.
 * onBoundsChange recomputes the cell counts and recycles the cached bitmap, so the next draw
 * renders it again at the new size. Alpha and color filters are refused with an exception.
 */
package com.bralavo.trial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CheckerDrawable extends Drawable {
    private static final String alphaUnsupportedMessage =
            PackedString.decodeString(new long[]{
                    3036369275434796885L,
                    8646523648835583449L,
                    305471800522808942L,
                    -6551599272290129823L
            });
    private static final String colorFilterUnsupportedMessage =
            PackedString.decodeString(new long[]{
                    2605270664596793689L,
                    -5427183035210008432L,
                    1142260036826594343L,
                    1811712854597341598L,
                    -6368871786062551635L
            });
    /**
     * Cell counts from the last bounds change; the render loops run up to these values inclusive.
     */
    private int columnCount;
    private int rowCount;
    private Bitmap patternBitmap;
    /**
     * Side of each square in pixels; the constructor always overwrites this default.
     */
    private int cellSize = 10;
    private Paint bitmapPaint = new Paint();
    private Paint lightPaint = new Paint();
    private Paint darkPaint = new Paint();

    public CheckerDrawable(int cellSize) {
        this.cellSize = cellSize;

        lightPaint.setColor(0xFFFFFFFF);
        darkPaint.setColor(0xFFCBCBCB);
    }

    private void renderPattern() {
        // Empty bounds leave patternBitmap null, which draw treats as nothing to draw, and avoid a
        // zero-sized bitmap.
        if (this.getBounds().width() <= 0 || this.getBounds().height() <= 0) {
            return;
        }
        patternBitmap = Bitmap.createBitmap(this.getBounds().width(),
                this.getBounds().height(), Bitmap.Config.ARGB_8888);
        final Canvas patternCanvas = new Canvas(patternBitmap);

        Rect rect = new Rect();
        boolean evenRow = true;
        // The loops run one past each count so a partial last cell is still covered: width 25 with
        // cellSize 10 gives columnCount 2, cells start at 0, 10 and 20, and the bitmap edge clips
        // the last one at 25.
        for (int y = 0; y <= rowCount; y++) {
            // Each row starts with the opposite color of the row above, so cells alternate both
            // across and down.
            boolean even = evenRow;
            for (int x = 0; x <= columnCount; x++) {
                rect.top = y * cellSize;
                rect.left = x * cellSize;
                rect.bottom = rect.top + cellSize;
                rect.right = rect.left + cellSize;
                patternCanvas.drawRect(rect,
                        even ? lightPaint : darkPaint);
                even = !even;
            }
            evenRow = !evenRow;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // With no bitmap yet, or a recycled one, the pattern is rendered fresh at the current
        // bounds.
        if (patternBitmap == null || patternBitmap.isRecycled()) {
            renderPattern();
        }
        // Nothing to draw while the bounds are empty
        if (patternBitmap == null) {
            return;
        }
        // Draw the cached pattern bitmap in the current bounds
        canvas.drawBitmap(patternBitmap, null, getBounds(), bitmapPaint);
    }

    @Override
    public int getOpacity() {
        // UNKNOWN makes no claim about the drawable's transparency.
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        int height = bounds.height();
        int width = bounds.width();

        // width / cellSize is integer division, so 25 over 10 gives 2; the inclusive render loops
        // supply the third cell.
        columnCount = (int)Math.ceil(width / cellSize);
        rowCount = (int)Math.ceil(height / cellSize);

        // Dropping the bitmap forces draw to render the pattern again at the new size.
        if (patternBitmap != null) {
            patternBitmap.recycle();
            patternBitmap = null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException(alphaUnsupportedMessage);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException(colorFilterUnsupportedMessage);
    }
}
