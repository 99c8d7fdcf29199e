/*
 * Paints a TextView-backed note as ruled paper in three layers: an optional solid or gradient
 * paper fill, ruled lines under every text line and on down to the bottom of the visible area, and
 * then a margin drawn as a rounded box, one vertical line or two. The Paint and RectF objects are
 * made once in the constructor and reused on every draw call, so each helper resets the colour,
 * shader and width it needs before drawing. The render tracker runs between the lines and the
 * margin.
 */
package com.bralavo.trial;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.widget.TextView;

import com.bralavo.widget.editor.NoteInterface;

/**
 * Renderer for {@link NoteInterface} implementations. This class handles the
 * rendering of note paper, lines and margins.
 */
public class NotePaperRenderer {

    /**
     * Gap between the two margin lines.
     */
    private final static int marginGap = DisplayUtils.dpToPx(4);

    private final static Rect scratchRect = new Rect();
    private final Paint fillPaint;
    private final Paint linePaint;
    private final RectF marginRect;
    private NoteInterface note;
    private final RectF paperRect;
    private final Paint paperPaint;
    private final Action renderTracker;

    private final Paint shadowPaint;
    private final Paint strokePaint;

    /**
     * Rejects any note that is not also a TextView with an IllegalArgumentException, because draw
     * reads scroll, line and layout metrics straight from the TextView.
     */
    NotePaperRenderer(NoteInterface note) {
        this.paperRect = new RectF();
        this.marginRect = new RectF();
        this.renderTracker = BralaVoCore.getService();
        this.note = note;

        if (!(note instanceof TextView)) {
            throw new IllegalArgumentException("view must be an instance of TextView.");
        }

        this.linePaint = new Paint();
        this.linePaint.setStyle(Paint.Style.STROKE);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.paperPaint = new Paint();
        this.paperPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The first line sits at verX and a second sits marginGap pixels to its left, drawn only while
     * its truncated x stays positive; with verX 20 and a gap of 8 px, the second line lands at 12.
     */
    private void drawMarginLines(Canvas canvas, int marginColor, float verX, float verTop,
                                 float verBot, float strokeWidth) {
        this.drawVerticalLine(canvas, marginColor, verX, verTop, verBot, strokeWidth);

        int offsetX = (int) verX - marginGap;

        if (offsetX > 0) {
            this.drawVerticalLine(canvas, marginColor, offsetX, verTop, verBot, strokeWidth);
        }
    }

    /**
     * Draws the same rounded rectangle (corner radius 3) three times: a shadow, then a vertical
     * gradient fill in the margin colour, then an outline darkened by 35%.
     */
    private void drawMarginBox(Canvas canvas, int marginColor, RectF marginRect, float strokeWidth) {
        // Draw shadow box for the margin.
        final Paint shadowPaint = this.shadowPaint;
        shadowPaint.setShadowLayer(1.5f, 1, 1, Color.BLACK);
        canvas.drawRoundRect(marginRect, 3, 3, shadowPaint);

        // Draw a gradient filled margin box.
        final Paint fillBoxPaint = this.fillPaint;
        fillBoxPaint.setShader(ColorUtils.createVerticalGradient(marginRect, marginColor));
        canvas.drawRoundRect(marginRect, 3, 3, fillBoxPaint);

        // Draw the margin box stroke.
        final Paint strokeBoxPaint = this.strokePaint;
        strokeBoxPaint.setColor(ColorUtils.darken(marginColor, 0.35f));
        strokeBoxPaint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(marginRect, 3, 3, strokeBoxPaint);
    }

    private void drawVerticalLine(Canvas canvas, int marginColor, float verX, float verTop,
                                  float verBot, float strokeWidth) {
        final Paint strokePaint = this.strokePaint;
        strokePaint.setColor(marginColor);
        // Clears any shader left on this shared paint, so the line is drawn in the plain margin
        // colour.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(1);
        canvas.drawLine(verX, verTop, verX, verBot, strokePaint);
    }

    public void draw(Canvas canvas) {
        if (!(this.note instanceof TextView)) {
            return;
        }

        final TextView tv = (TextView) this.note;
        final int scrollTop = tv.getScrollY();
        final int scrollLeft = tv.getScrollX();
        final int lineCount = tv.getLineCount();
        final int height = tv.getHeight();
        final int width = tv.getWidth();
        final int lastLineBottom = tv.getLineBounds(lineCount - 1, null);
        final int lineHeight = tv.getLineHeight();
        // Counts the whole line heights that fit between the last text baseline and the bottom of
        // the visible area: scrollTop 0, height 500, lastLineBottom 140 and lineHeight 40 give 9.
        final int numLines = (scrollTop + height - lastLineBottom) / lineHeight;
        final int marginType = this.note.getMarginType();
        final boolean drawMargin = this.note.getShouldDrawMargin();
        final boolean drawLine = this.note.getShouldDrawLine();

        final int paperColor = this.note.getPaperColor();
        // With fully transparent paper, the fill is skipped and ruled lines fall back to a fixed
        // light grey.
        boolean isPaperTransparent = Color.alpha(paperColor) == 0;

        if (!isPaperTransparent) {
            // Type 0 fills with a solid colour and type 1 with a vertical gradient; any other type
            // draws no paper.
            switch (this.note.getPaperColorType()) {
                case 0:
                    canvas.drawColor(paperColor);
                    break;
                case 1:
                    final RectF paperRect = this.paperRect;
                    final Paint paperPaint = this.paperPaint;
                    // The gradient runs from content origin to the visible bottom-right corner, so
                    // its colour at a given line stays fixed as the view scrolls.
                    paperRect.set(0, 0, scrollLeft + width, scrollTop + height);
                    paperPaint.setShader(ColorUtils.createVerticalGradient(paperRect, paperColor));
                    canvas.drawRect(scrollLeft, scrollTop, scrollLeft + width, scrollTop + height,
                            paperPaint);
                    break;
            }
        }

        // Draw line on the note.
        if (drawLine) {
            final int lineColor = this.note.getLineColor();
            final Paint linePaint = this.linePaint;
            int lineDrawColor = 0;

            // A transparent line colour means choose one automatically: grey on transparent paper,
            // otherwise the paper colour darkened by 15%.
            if (lineColor == Color.TRANSPARENT) {
                if (isPaperTransparent) {
                    lineDrawColor = 0xFFCCCCCC;
                } else {
                    lineDrawColor = ColorUtils.darken(paperColor, 0.15f);
                }
            } else {
                lineDrawColor = lineColor;
            }

            linePaint.setColor(lineDrawColor);

            final int right = scrollLeft + width;

            for (int i = 0; i < lineCount; i++) {
                int y = tv.getLineBounds(i, null);
                // Draws each rule one pixel below the line's baseline.
                canvas.drawLine(scrollLeft, y + 1, right, y + 1, linePaint);
            }

            // Draw extra lines past the available text height
            for (int i = 0; i <= numLines; i++) {
                int y = lastLineBottom + (i * lineHeight);
                canvas.drawLine(scrollLeft, y + 1, right, y + 1, linePaint);
            }
        }

        this.renderTracker.run();

        // Draw margin.
        if (drawMargin) {
            final int marginSize = this.note.getMarginWidth();
            final int marginColor = this.note.getMarginColor();
            // Margin size 10 gives a stroke width of 2.
            final float strokeWidth = marginSize * 0.2f;
            final int scrollTopWithHeight = scrollTop + height;

            switch (marginType) {
                case 0:
                    // Rounded margin box
                    final Layout layout = tv.getLayout();
                    final int layoutHeight = layout.getHeight();
                    // Unscrolled, the box top is 5; at scrollTop 100 with lineHeight 40 it is -35.
                    int topMarginYStart = Math.max(-lineHeight, -scrollTop) + 5;
                    int bottomMarginYStart = scrollTop + height;

                    // While the visible bottom is more than a line above the layout end, the box
                    // runs one line past it; otherwise it stops 5 px above the layout bottom.
                    if (scrollTop + height < layoutHeight - lineHeight) {
                        bottomMarginYStart += lineHeight;
                    } else {
                        bottomMarginYStart = layoutHeight - 5;
                    }

                    final RectF marginRect = this.marginRect;
                    // Makes the box twice marginSize wide, centred on x = 0.
                    marginRect.set(-marginSize, topMarginYStart, marginSize, bottomMarginYStart);
                    this.drawMarginBox(canvas, marginColor, marginRect, strokeWidth);
                    break;
                // Type 1 draws one line at x = marginSize over the visible height; every type
                // other than 0 and 1 draws the double line.
                case 1:
                    // Single vertical line
                    this.drawVerticalLine(canvas, marginColor, marginSize, scrollTop,
                            scrollTopWithHeight, strokeWidth);
                    break;
                default:
                    // Double vertical line
                    this.drawMarginLines(canvas, marginColor, marginSize, scrollTop,
                            scrollTopWithHeight, strokeWidth);
                    break;
            }
        }
    }
}
