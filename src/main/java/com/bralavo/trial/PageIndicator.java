/*
 * View that shows how many pages exist and which one is in view. Style 0 draws a stripe with a
 * moving highlighted segment. Style 1 draws a row of items from a two-layer drawable, or circles
 * when there is no drawable. Colors, style, padding, spacing, animation timing and the drawable
 * come from styled attributes. setCount, setSelectedIndex and setOffset update the state and
 * redraw, and each restarts a delayed fade-out, so the indicator shows after a change and then
 * fades; the highlight follows offset, a pixel position across the view's width.
 */
package com.bralavo.trial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

/**
 * Indicates current, selected and total views count
 */
class PageIndicator extends View {
    private static final float unitScale = DisplayUtils.getDensity();
    private static final int minHeight = DisplayUtils.dpToPx(4);
    private static final int defaultHeight = DisplayUtils.dpToPx(10);
    /**
     * Reused by every stripe draw to avoid allocating, and shared by all instances.
     */
    private static final RectF rectScratch = new RectF();
    private static final String invalidDrawableMessage =
            PackedString.decodeString(new long[]{
                    -1411046555642839312L,
                    7339404091343718376L,
                    -3730532988624676344L,
                    -2831597077998055394L,
                    6842946015590029619L,
                    5830599051213701162L,
                    -6025271323873646788L,
                    6938871417267477060L,
                    7109077865489563501L,
                    8673670326475359862L,
                    -2773644488055915976L,
                    8219152626169556962L,
                    -5863408071475837736L,
                    -2733963811333267205L,
                    -6163535373485909027L,
                    -976363863683089311L
            });
    private static final String indexOutOfRangeMessage =
            PackedString.decodeString(new long[]{
                    164614377706241474L,
                    -7066810095879028543L,
                    3778523069569979298L,
                    4516611630479053505L,
                    2040900223837449481L,
                    5290158623787066482L
            });
    /**
     * Number of pages; zero turns off drawing and selection.
     */
    private int count;
    private int selectedIndex;
    /**
     * Pixel position of the highlight along the width, 0 for the first page.
     */
    private int offset;
    private Paint normalPaint;
    private Paint selectedPaint;
    private int startDelay;
    private int duration;
    private Animation fadeAnimation;
    private int style;
    private boolean animationEnabled = true;
    private int spacing;
    private TransitionDrawable indicatorDrawable;

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        final IconAttributes attrMapper =
                AttributeMapperCache.getMapper(IconAttributes.class);
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, attrMapper.getIndices(), defStyle, 0);
        // Both are in milliseconds, as Animation uses them; a duration of 0 turns off the fade in
        // startAnimation.
        int startDelay = attrMapper.getTimeout(attributes);
        int duration = attrMapper.getDelay(attributes);
        // Animation to fade on start
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(duration);
        fadeOut.setRepeatCount(0);
        fadeOut.setInterpolator(new LinearInterpolator());
        // Fill-after keeps the view transparent once the fade ends, until the next change restarts
        // it.
        fadeOut.setFillEnabled(true);
        fadeOut.setFillAfter(true);

        this.startDelay = startDelay;
        this.duration = duration;
        this.fadeAnimation = fadeOut;

        int backColor = attrMapper.getSeparatorColor(attributes);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(backColor);

        int foreColor = attrMapper.getHighlightColor(attributes);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(foreColor);

        style = attrMapper.getStyle(attributes);

        int strokeWidth = attrMapper.getStrokeWidth(attributes);
        // The stroke width becomes top and bottom padding, which measureHeight adds and drawDots
        // subtracts from the dot size.
        setPadding(0, strokeWidth, 0, strokeWidth);

        Drawable indicator = attrMapper.getIcon(attributes);
        setIndicatorDrawable(indicator);

        // Gap in pixels between neighbouring items in style 1.
        spacing = attrMapper.getCornerRadius(attributes);
        attributes.recycle();
    }

    private void drawStripe(Canvas canvas) {
        RectF rect = rectScratch;
        int width = getWidth();
        int height = getHeight();

        int offset = this.offset;

        // The background is drawn across the whole view first, then the highlight on top.
        rect.set(0, 0, width, height);
        canvas.drawRect(rect, normalPaint);

        // The segment is one page wide: width 300 with 3 pages gives 100, so offset 100 fills 100
        // to 200.
        rect.set(offset, 0, offset + (width / count), height);
        canvas.drawRect(rect, selectedPaint);
    }

    private void setIndicatorDrawable(Drawable drawable) {
        if (drawable != null) {
            // A null drawable is accepted and selects circle drawing; a TransitionDrawable with at
            // least two layers passes without the height check.
            if (!(drawable instanceof TransitionDrawable) ||
                    ((TransitionDrawable)drawable).getNumberOfLayers() < 2) {
                if (drawable.getIntrinsicHeight() < 0) {
                    throw new IllegalArgumentException(invalidDrawableMessage);
                }
            }
        }
        this.indicatorDrawable = (TransitionDrawable)drawable;
    }

    private void startAnimation() {
        // When disabled or without a fade duration, any current animation is left in place.
        if (!animationEnabled || duration <= 0) {
            return;
        }
        // Drops a fade in progress so the new one starts again from full opacity.
        clearAnimation();
        // The fade begins startDelay milliseconds from now.
        long animationTime = AnimationUtils.currentAnimationTimeMillis() + startDelay;
        fadeAnimation.setStartTime(animationTime);
        setAnimation(fadeAnimation);
    }

    private void drawDrawables(Canvas canvas) {
        final TransitionDrawable drawable = this.indicatorDrawable;
        if (drawable == null) {
            drawDots(canvas);
            return;
        }
        final int width = getWidth();
        final int height = getHeight();
        final int itemCount = this.count;
        final boolean oddCount = (itemCount % 2) != 0;

        final int iWidth = drawable.getIntrinsicWidth();
        final int iHeight = drawable.getIntrinsicHeight();

        final int maxWidth = iWidth / 2;
        final int maxHeight = iHeight / 2;

        final int cx = width / 2;
        final int cy = height / 2;

        // Item centers are one drawable width plus spacing apart.
        final int space = iWidth + spacing;
        int xStart;
        if (oddCount) {
            // With an odd count the middle item sits on the center: 3 items, space 30 and center
            // 150 give centers 120, 150 and 180.
            xStart = cx - (itemCount / 2) * space;
        } else {
            xStart = cx - ((itemCount - 1) / 2) * space;
        }

        // Layer 0 draws the inactive items and layer 1 the active one.
        Drawable defDrawable = drawable.getDrawable(0);
        Drawable activeDrawable = drawable.getDrawable(1);

        int step = width / itemCount;
        // Clamped so a scroll past either end still lands on an item.
        int displayOffset = MathUtils.clampInt(this.offset, 0, width);
        int midPoint = step / 2;

        for (int index = 0; index < itemCount; index++) {
            int x = xStart + index * space;

            // The item whose slot start lies within half a slot of offset is active: width 300 and
            // 3 items give step 100, so offset 120 marks item 1.
            boolean activeItem = Math.abs(displayOffset - (step * index)) < midPoint;
            Drawable toDraw = activeItem ? activeDrawable : defDrawable;

            // Centers the drawable on x and cy at its intrinsic size.
            toDraw.setBounds(
                    x - maxWidth, cy - maxHeight,
                    x - maxWidth + iWidth, cy - maxHeight + iHeight);
            toDraw.draw(canvas);
        }
    }

    private void drawDots(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        final int cx = width / 2;
        final int cy = height / 2;
        final int itemCount = this.count;
        // The dot diameter is the content height between the paddings.
        final float baseRadius = height - this.getPaddingTop() - this.getPaddingBottom();
        final float radius = baseRadius / 2.0f;
        // size equals radius, so active and inactive dots differ only in paint.
        final float size = radius / 1.0f;
        float drawRadius;
        boolean oddCount = (itemCount % 2) != 0;
        // Dot centers are one diameter plus spacing apart.
        final float withSpacing = radius * 2.0f + spacing;
        float xStart;
        if (oddCount) {
            xStart = cx - (itemCount / 2) * withSpacing;
        } else {
            xStart = cx - ((itemCount - 1) / 2) * withSpacing;
        }

        int step = width / itemCount;
        int displayOffset = MathUtils.clampInt(this.offset, 0, width);
        float midPoint = step / 2.0F;
        boolean activeItem;
        for (int index = 0; index < itemCount; index++) {
            float x = xStart + index * withSpacing;
            activeItem = Math.abs(displayOffset - (step * index)) < midPoint;

            drawRadius = activeItem ? radius : size;
            canvas.drawCircle(x, cy, drawRadius, activeItem ?
                    selectedPaint : normalPaint);
        }
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Measure the view
            int style = this.style;
            if (style == 0) {
                // The stripe indicator style
                result = minHeight + getPaddingTop() + getPaddingBottom();
            } else if (style == 1) {
                // The dot indicators style
                final TransitionDrawable drawable = this.indicatorDrawable;
                if (drawable == null) {
                    // Without a drawable, defaultHeight is returned at once, before the AT_MOST
                    // cap below.
                    return defaultHeight;
                }
                int imageSize = drawable.getIntrinsicHeight();
                // A negative intrinsic height means the drawable has none, so defaultHeight is
                // used.
                if (imageSize < 0) {
                    imageSize = defaultHeight;
                }
                imageSize += getPaddingTop() + getPaddingBottom();
                result = imageSize;
            } else {
                // Unknown style, requiring manual measurement
                result = specSize;
            }
            // Respect AT_MOST value if that was what is called for
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public int getItemWidth() {
        // Integer division by count, so count must be above zero or ArithmeticException is thrown.
        return getWidth() / count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
        startAnimation();
    }

    /**
     * Disabling takes effect because startAnimation returns early; a fade already running is left
     * as it is.
     */
    void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        invalidate();
        startAnimation();
    }

    public void setSelectedIndex(int index) {
        // With no pages there is nothing to select, so the call is ignored before the range check.
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            throw new IllegalArgumentException(indexOutOfRangeMessage);
        }
        // Repeating the current index neither redraws nor restarts the fade.
        if (selectedIndex != index) {
            selectedIndex = index;
            // Width 300 with 3 pages and index 2 gives offset 200.
            offset = getItemWidth() * index;
            invalidate();
            startAnimation();
        }
    }

    public void setOffset(int offset) {
        // Equal offsets are ignored, so repeated scroll callbacks do not keep restarting the fade.
        if (this.offset != offset) {
            this.offset = offset;
            invalidate();
            startAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guards the division by count in both draw paths.
        if (count == 0) {
            return;
        }
        // Styles other than 0 and 1 draw nothing.
        switch (style) {
            case 0: {
                drawStripe(canvas);
                break;
            }
            case 1: {
                // An image-based indicator style
                drawDrawables(canvas);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the default View measure; only the height is computed here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }
}
