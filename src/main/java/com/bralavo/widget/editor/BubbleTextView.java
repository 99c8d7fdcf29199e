package com.bralavo.widget.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralavo.trial.Action;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.DrawableAttrBinding;
import com.bralavo.trial.BralaVoCore;
import com.bralavo.trial.TintDrawable;

/**
 * A TextView that can draw a rounded bubble, or a wrapped drawable, behind its text.
 *
 * The pixel sizing properties are in dp, which gets scaled via DisplayUtils.
 */
public class BubbleTextView extends TextView {
    private Drawable background = null;
    private TintDrawable bubbleDrawable;

    /**
     * Run once on every draw.
     */
    private final Action ticker = BralaVoCore.getService();

    private final RectF bubbleRect = new RectF();
    private final Rect tempPadding = new Rect();

    private float bubbleRadius, bubblePaddingX, bubbleInset;
    private final Paint bubblePaint;

    private boolean drawBubble, dimensionsChanged;

    public BubbleTextView(final Context context) {
        this(context, null);
    }

    public BubbleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The enabled flag, colour and drawable come from the styled attributes. initialize then takes
     * over the background.
     */
    public BubbleTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Grab the settings
        DrawableAttrBinding binding = AttributeMapperCache.getMapper(DrawableAttrBinding.class);
        final TypedArray a = context.obtainStyledAttributes(attrs, binding.getIndices(), defStyle, 0);

        setDrawBubble(binding.isEnabled(a));
        // The drawable first, so that the colour tints it.
        setBubbleDrawable(binding.getDrawable(a));
        setBubbleColor(binding.getColor(a));

        a.recycle();

        // Initialize the rest
        initialize();
    }

    // Called from the constructor
    private void initialize() {
        setFocusable(true);

        from:{
            // From here on, draw() paints the background, not the superclass.
            // drawableStateChanged, verifyDrawable and the attach callbacks handle it too.
            background = getBackground();
            // After saving our reference, remove the superclass's background drawing
            setBackgroundDrawable(null);
        }

        // Set up the pixel sizing properties
        to:{
            // Sizes are dp times density. At density 2 the radius is 16 px, the horizontal padding
            // 10 px and the inset 2 px.
            float denseModifier = DisplayUtils.getDensity();
            bubbleRadius = 8 * denseModifier;
            bubblePaddingX = 5 * denseModifier;
            bubbleInset = 1 * denseModifier;
        }
    }

    /**
     * Drops the old drawable's callback first so it can no longer invalidate this view. A drawable
     * that is not a TintDrawable is wrapped with a transparent tint so setBubbleColor can tint it
     * later. Null clears the bubble drawable.
     */
    private void setBubbleDrawable(Drawable drawable) {
        if (bubbleDrawable != null) {
            bubbleDrawable.setCallback(null);
        }

        from:{
            if (drawable != null) {
                if (!( drawable instanceof TintDrawable )) {
                    drawable = new TintDrawable(drawable, Color.TRANSPARENT);
                }
                drawable.setCallback(this);
            }
        }

        bubbleDrawable = (TintDrawable) drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable background = this.background;

        // ONLY draw the background if we have one
        if (background != null) {
            final int scrollX = this.getScrollX();
            final int scrollY = this.getScrollY();

            // Resize the background when the frame has changed
            if (dimensionsChanged) {
                background.setBounds(0, 0, getWidth(), getHeight());
                dimensionsChanged = false;
            }
            // True only when both offsets are 0. Otherwise the canvas is shifted by the scroll so
            // the background stays put while the content scrolls, then shifted back.
            if ((scrollX | scrollY) == 0) { // Not scrolled
                background.draw(canvas);
            } else {
                canvas.translate(scrollX, scrollY);
                background.draw(canvas);
                canvas.translate(-scrollX, -scrollY);
            }
        }

        ticker.run();

        // The bubble is drawn only when enabled and there is a color or a drawable to draw with
        boolean shouldDrawBubble =
                ( this.drawBubble && ( (bubblePaint.getColor() != Color.TRANSPARENT) || bubbleDrawable != null ) );

        draw_bubble_clause:
        if ( shouldDrawBubble ) {

            final Layout layout = getLayout();
            final RectF rect = bubbleRect; // to regulate the allocation of rectangles
            final int layoutLeft = getCompoundPaddingLeft();
            final int layoutTop = getExtendedPaddingTop();

            // Find the horizontal extent covered by all text lines
            track_layout:{
                final int lineCount = layout.getLineCount();
                final int lastIndex = lineCount - 1; // Used in the lines stuff later

                // Start from the first index's position, since we're 'top-to-bottom' here
                float boundsLeft = layout.getLineLeft(0),
                      boundsRight = layout.getLineRight(0);

                for (int i = 1; i < lineCount; ++i) {
                    float curLeft = layout.getLineLeft(i);

                    if (curLeft < boundsLeft) {
                        boundsLeft = curLeft;
                    }

                    float curRight = layout.getLineRight(i);

                    if (curRight > boundsRight) {
                        boundsRight = curRight;
                    }
                }

                // Set the bubble's regions on the scale of the canvas
                rect.set(
                        layoutLeft + boundsLeft - bubblePaddingX,
                        layoutTop + layout.getLineTop(0) - bubbleInset,
                        Math.min(layoutLeft + boundsRight + bubblePaddingX, getScrollX() + getWidth()),
                        layoutTop + layout.getLineBottom(lastIndex) + bubbleInset
                );
            }

            // Draw either the bubble drawable or a rounded rectangle around the text
            if (bubbleDrawable != null) {
                Drawable drawable = bubbleDrawable.getWrappedDrawable();
                final Rect padding = this.tempPadding;

                padding.setEmpty(); // Reset what's no longer needed

                // In the case of a nine patch, increase the size of the bubble
                if (drawable instanceof NinePatchDrawable) {
                    // Grows the rect by the nine-patch padding so the content area, not the outer
                    // edge, surrounds the text.
                    if (((NinePatchDrawable)drawable).getPadding(padding)) {
                        rect.left -= padding.left;
                        rect.top -= padding.top;
                        rect.right += padding.right;
                        rect.bottom += padding.bottom;
                    }
                }

                // Now set the drawable's bounds to the canvas' scale
                bubbleDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                bubbleDrawable.draw(canvas);
            } else {
                canvas.drawRoundRect(rect, bubbleRadius, bubbleRadius, bubblePaint);
            }
        }

        // Runs last so the text is painted over the background and the bubble.
        super.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        final int[] state = this.getDrawableState();
        final Drawable drawable = this.background;

        // The superclass no longer holds the background, so its state has to be forwarded here.
        if (drawable != null && drawable.isStateful()) {
            drawable.setState(state);
        }

        // Pass the state on to the bubble drawable as well
        if (bubbleDrawable != null && bubbleDrawable.isStateful()) {
            bubbleDrawable.setState(state);
        }

        super.drawableStateChanged();
    }

    public boolean getDrawBubble() {
        return drawBubble;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (background != null) {
            background.setCallback(this);
        }

        if (bubbleDrawable != null) {
            bubbleDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the callbacks so the drawables keep no reference to the detached view.
        // onAttachedToWindow sets them again.
        super.onDetachedFromWindow();

        if (background != null) {
            background.setCallback(null);
        }

        if (bubbleDrawable != null) {
            bubbleDrawable.setCallback(null);
        }
    }

    /**
     * Sets both the plain bubble paint and the tint of the bubble drawable, if there is one.
     */
    public void setBubbleColor(int bubbleColor) {
        bubblePaint.setColor(bubbleColor);

        if (bubbleDrawable != null) {
            bubbleDrawable.setTintColor(bubbleColor);
        }

        invalidate();
    }

    public void setDrawBubble(boolean drawBubble) {
        this.drawBubble = drawBubble;
    }

    @Override
    protected boolean setFrame(final int l, final int t, final int r, final int b) {
        // Only a real change in position or size marks the background bounds stale.
        if (getLeft() != l || getRight() != r || getTop() != t || getBottom() != b) {
            dimensionsChanged = true;
        }
        return super.setFrame(l, t, r, b);
    }

    @Override
    protected boolean verifyDrawable(final Drawable who) {
        // invalidateDrawable only acts on drawables accepted here. Without this, invalidations
        // from the kept background and the bubble drawable would be ignored.
        return who == background || who == bubbleDrawable || super.verifyDrawable(who);
    }
}
