package com.bralavo.widget.layouts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.widget.FrameLayout;

import com.bralavo.interfaces.WrapperViewInterface;

/**
 * Holds one gallery item and draws its mirror image below it, fading out over the reflection
 * height. Effect type 1 darkens the item and type 2 fades it, by the effect strength (0..1).
 */
public class ReflectionLayout extends FrameLayout implements WrapperViewInterface {

    public static final int EFFECT_NONE = 0;
    public static final int EFFECT_DARKEN = 1;
    public static final int EFFECT_FADE = 2;

    private final Paint fadePaint = new Paint();
    private boolean reflected = true;
    private float reflectionStrength = 0.5f;
    private float reflectionHeightFactor = 0.3f;
    private int floorGap;
    private int effectType = EFFECT_NONE;
    private float effectStrength;

    public ReflectionLayout(Context context) {
        super(context);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setWillNotDraw(false);
    }

    @Override
    public View getWrappedView() {
        return getChildAt(0);
    }

    /**
     * The y of the item's bottom edge, where the floor gap and the reflection begin.
     */
    public int getReflectionTop() {
        final View child = getChildAt(0);
        return child == null ? getHeight() : child.getBottom();
    }

    private int getReflectionHeight(int itemHeight) {
        return reflected ? floorGap + (int) (itemHeight * reflectionHeightFactor) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final View child = getChildAt(0);
        final int itemHeight = child == null ? 0 : child.getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), itemHeight + getReflectionHeight(itemHeight));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final View child = getChildAt(0);
        if (child != null) {
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        final View child = getChildAt(0);
        if (child == null) {
            return;
        }
        final int itemHeight = child.getHeight();
        if (reflected && itemHeight > 0) {
            final int top = itemHeight + floorGap;
            final int height = getHeight() - top;
            if (height > 0) {
                final int count = canvas.saveLayer(0, top, getWidth(), top + height, null);
                canvas.save();
                canvas.translate(0, top + itemHeight);
                canvas.scale(1f, -1f);
                child.draw(canvas);
                canvas.restore();
                fadePaint.setShader(new LinearGradient(0, top, 0, top + height,
                        Color.argb((int) (255 * reflectionStrength), 0, 0, 0), 0, Shader.TileMode.CLAMP));
                canvas.drawRect(0, top, getWidth(), top + height, fadePaint);
                canvas.restoreToCount(count);
            }
        }
        if (effectType == EFFECT_DARKEN) {
            canvas.drawColor(Color.argb((int) (255 * effectStrength), 0, 0, 0));
        } else if (effectType == EFFECT_FADE) {
            canvas.drawColor(Color.argb((int) (255 * effectStrength), 0, 0, 0), PorterDuff.Mode.DST_OUT);
        }
    }

    public void setReflected(boolean reflected) {
        this.reflected = reflected;
        requestLayout();
    }

    public void setReflectionStrength(float reflectionStrength) {
        this.reflectionStrength = reflectionStrength;
        invalidate();
    }

    public void setReflectionHeightFactor(float reflectionHeightFactor) {
        this.reflectionHeightFactor = reflectionHeightFactor;
        requestLayout();
    }

    public void setFloorGap(int floorGap) {
        this.floorGap = floorGap;
        requestLayout();
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
        invalidate();
    }

    public void setEffectStrength(float effectStrength) {
        this.effectStrength = effectStrength;
        invalidate();
    }
}
