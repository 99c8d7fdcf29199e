/*
 * Gives an editable text field a note-paper look. The constructor copies styled attribute values
 * into fields through the shared STYLE_ATTRS binding, then creates a NotePaperRenderer from this
 * view, and onDraw paints the paper beneath the text. The margin is kept as extra left padding:
 * while shouldDrawMargin is true, the superclass padding is the caller's left value plus
 * marginWidth, and setPadding, setMarginWidth and setShouldDrawMargin each keep that sum.
 */
package com.bralavo.widget.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bralavo.trial.BoxAttributes;
import com.bralavo.trial.NotePaperRenderer;
import com.bralavo.trial.NotePaperRendererFactory;

public class NoteEditor extends EditText implements NoteInterface {
    private boolean shouldDrawMargin;
    private boolean shouldDrawLine;
    private int paperColor;
    private int paperColorType;
    private int lineColor;
    private int marginColor;
    private int marginWidth;
    private int marginType;

    private final NotePaperRenderer paperDrawer;

    public NoteEditor(Context context) {
        this(context, null);
    }

    public NoteEditor(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs before the renderer exists, so all fields already carry their styled values when
        // the factory receives this view.
        applyStyleAttributes(context, attrs);
        this.paperDrawer = NotePaperRendererFactory.create(this);
    }

    private void applyStyleAttributes(Context context, AttributeSet attrs) {
        BoxAttributes binding = STYLE_ATTRS;
        // Each binding getter reads one index of this array, so it must remain open until all
        // eight setters have run.
        final TypedArray a = context.obtainStyledAttributes(attrs, binding.getIndices());

        setShouldDrawLine(binding.isEnabled(a));
        // Runs while marginWidth is still 0, so switching the margin on here shifts the padding by
        // 0; the later setMarginWidth call adds the real width.
        setShouldDrawMargin(binding.isShadowed(a));
        setPaperColor(binding.getBackgroundColor(a));
        setPaperColorType(binding.getMode(a));
        setLineColor(binding.getBorderColor(a));
        setMarginColor(binding.getTextColor(a));
        setMarginWidth(binding.getPadding(a));
        setMarginType(binding.getLayoutMode(a));

        a.recycle();
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }

    @Override
    public int getMarginColor() {
        return marginColor;
    }

    @Override
    public int getMarginType() {
        return marginType;
    }

    @Override
    public int getMarginWidth() {
        return marginWidth;
    }

    @Override
    public int getPaperColor() {
        return paperColor;
    }

    @Override
    public int getPaperColorType() {
        return paperColorType;
    }

    @Override
    public boolean getShouldDrawLine() {
        return shouldDrawLine;
    }

    @Override
    public boolean getShouldDrawMargin() {
        return shouldDrawMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paper first, then super.onDraw, so the text is drawn on top of it.
        paperDrawer.draw(canvas);

        super.onDraw(canvas);
    }

    @Override
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setMarginColor(int marginColor) {
        this.marginColor = marginColor;
    }

    @Override
    public void setMarginType(int marginType) {
        this.marginType = marginType;
    }

    @Override
    public void setMarginWidth(int marginWidth) {
        // Trades the old width for the new one inside the current left padding: left 30 with old
        // width 20 and setMarginWidth(15) gives 30 - 20 + 15 = 25. With the margin off, only the
        // field changes.
        int oldWidth = this.marginWidth;
        this.marginWidth = marginWidth;

        if (shouldDrawMargin) {
            super.setPadding(
                    getPaddingLeft() - oldWidth + marginWidth,
                    getPaddingTop(),
                    getPaddingRight(),
                    getPaddingBottom()
            );
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (shouldDrawMargin) {
            // Callers pass padding without the margin, so setPadding(4, ...) with marginWidth 20
            // stores 24. In the superclass constructor shouldDrawMargin is still false, so nothing
            // is added.
            left += marginWidth;
        }
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPaperColor(int paperColor) {
        this.paperColor = paperColor;
    }

    @Override
    public void setPaperColorType(int paperColorType) {
        this.paperColorType = paperColorType;
    }

    @Override
    public void setShouldDrawLine(boolean shouldDraw) {
        this.shouldDrawLine = shouldDraw;
    }

    @Override
    public void setShouldDrawMargin(boolean shouldDraw) {
        boolean firstDraw = shouldDrawMargin;
        this.shouldDrawMargin = shouldDraw;

        // Acts only on a real change, so the width is never added or removed twice: with left 10
        // and width 20, on gives 30 and off restores 10.
        if (firstDraw != shouldDraw) {
            if (shouldDraw) {
                super.setPadding(getPaddingLeft() + marginWidth,
                                 getPaddingTop(),
                                 getPaddingRight(),
                                 getPaddingBottom()
                );
            } else {
                super.setPadding(getPaddingLeft() - marginWidth,
                                 getPaddingTop(),
                                 getPaddingRight(),
                                 getPaddingBottom()
                );
            }
        }
    }
}
