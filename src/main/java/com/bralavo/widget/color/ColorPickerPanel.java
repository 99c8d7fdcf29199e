package com.bralavo.widget.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bralavo.interfaces.ColorPickerInterfaces;
import com.bralavo.trial.DisplayUtils;

/**
 * Colour picker: a saturation/value square, a hue bar at its right, an optional alpha bar below
 * and an optional selection panel at the bottom showing the colour the panel was set to beside the
 * current one. Dragging on a bar or the square changes the colour; tapping the current colour's
 * box selects it.
 */
public class ColorPickerPanel extends View {

    private static final int[] hueColors = {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF,
            0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};
    private static final int tracking_none = 0, tracking_sv = 1, tracking_hue = 2, tracking_alpha = 3;

    private final int spacing = DisplayUtils.dpToPx(8);
    private final int barSize = DisplayUtils.dpToPx(24);
    private final int panelHeight = DisplayUtils.dpToPx(40);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect svRect = new Rect();
    private final Rect hueRect = new Rect();
    private final Rect alphaRect = new Rect();
    private final Rect oldColorRect = new Rect();
    private final Rect newColorRect = new Rect();

    private float hue;
    private float sat;
    private float val;
    private int alpha = 0xFF;
    private int initialColor = Color.BLACK;
    private boolean alphaPanelShown;
    private boolean selectionPanelShown = true;
    private int tracking = tracking_none;
    private ColorPickerInterfaces.Listeners.OnColorChangedListener onColorChangedListener;
    private ColorPickerInterfaces.Listeners.OnColorSelectedListener onColorSelectedListener;

    public ColorPickerPanel(Context context) {
        this(context, null);
    }

    public ColorPickerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackerPaint.setStyle(Paint.Style.STROKE);
        trackerPaint.setStrokeWidth(DisplayUtils.dpToPx(2));
        trackerPaint.setColor(Color.WHITE);
        setColor(initialColor);
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[] {hue, sat, val});
    }

    /**
     * Sets the current colour and the colour the selection panel shows as the old one.
     */
    public void setColor(int color) {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        alpha = Color.alpha(color);
        initialColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(ColorPickerInterfaces.Listeners.OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    public void setOnColorSelectedListener(ColorPickerInterfaces.Listeners.OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    public void showAlphaPanel(boolean show) {
        alphaPanelShown = show;
        if (!show) {
            alpha = 0xFF;
        }
        layoutRegions();
        requestLayout();
        invalidate();
    }

    public void showSelectionPanel(boolean show) {
        selectionPanelShown = show;
        layoutRegions();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(DisplayUtils.dpToPx(240), widthMeasureSpec);
        final int square = width - getPaddingLeft() - getPaddingRight() - spacing - barSize;
        int height = getPaddingTop() + getPaddingBottom() + Math.max(square, 0);
        if (alphaPanelShown) {
            height += spacing + barSize;
        }
        if (selectionPanelShown) {
            height += spacing + panelHeight;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRegions();
    }

    private void layoutRegions() {
        final int left = getPaddingLeft();
        final int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (selectionPanelShown) {
            final int middle = (left + right) / 2;
            oldColorRect.set(left, bottom - panelHeight, middle - spacing / 2, bottom);
            newColorRect.set(middle + spacing / 2, bottom - panelHeight, right, bottom);
            bottom -= panelHeight + spacing;
        } else {
            oldColorRect.setEmpty();
            newColorRect.setEmpty();
        }
        if (alphaPanelShown) {
            alphaRect.set(left, bottom - barSize, right, bottom);
            bottom -= barSize + spacing;
        } else {
            alphaRect.setEmpty();
        }
        final int top = getPaddingTop();
        hueRect.set(right - barSize, top, right, bottom);
        svRect.set(left, top, right - barSize - spacing, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (svRect.isEmpty()) {
            layoutRegions();
        }
        final int pureHue = Color.HSVToColor(new float[] {hue, 1f, 1f});
        final Shader valueShader = new LinearGradient(0, svRect.top, 0, svRect.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        final Shader satShader = new LinearGradient(svRect.left, 0, svRect.right, 0,
                Color.WHITE, pureHue, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(valueShader, satShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hueColors, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        paint.setShader(null);

        final float svX = svRect.left + sat * svRect.width();
        final float svY = svRect.top + (1f - val) * svRect.height();
        canvas.drawCircle(svX, svY, DisplayUtils.dpToPx(6), trackerPaint);
        final float hueY = hueRect.top + (1f - hue / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left, hueY - 2, hueRect.right, hueY + 2, trackerPaint);

        if (alphaPanelShown) {
            final int opaque = Color.HSVToColor(new float[] {hue, sat, val});
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0,
                    opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
            paint.setShader(null);
            final float alphaX = alphaRect.left + alpha / 255f * alphaRect.width();
            canvas.drawRect(alphaX - 2, alphaRect.top, alphaX + 2, alphaRect.bottom, trackerPaint);
        }
        if (selectionPanelShown) {
            paint.setColor(initialColor);
            canvas.drawRect(oldColorRect, paint);
            paint.setColor(getColor());
            canvas.drawRect(newColorRect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (svRect.contains(x, y)) {
                    tracking = tracking_sv;
                } else if (hueRect.contains(x, y)) {
                    tracking = tracking_hue;
                } else if (alphaPanelShown && alphaRect.contains(x, y)) {
                    tracking = tracking_alpha;
                } else {
                    tracking = tracking_none;
                }
                track(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                track(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                if (tracking == tracking_none && selectionPanelShown && newColorRect.contains(x, y)
                        && onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(this, getColor());
                }
                track(x, y);
                tracking = tracking_none;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void track(int x, int y) {
        switch (tracking) {
            case tracking_sv:
                sat = clamp((x - svRect.left) / (float) svRect.width());
                val = 1f - clamp((y - svRect.top) / (float) svRect.height());
                break;
            case tracking_hue:
                hue = 360f * (1f - clamp((y - hueRect.top) / (float) hueRect.height()));
                break;
            case tracking_alpha:
                alpha = (int) (255 * clamp((x - alphaRect.left) / (float) alphaRect.width()));
                break;
            default:
                return;
        }
        invalidate();
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(this, getColor());
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final __ColorPickerPanel_SavedState state = new __ColorPickerPanel_SavedState(super.onSaveInstanceState());
        state.initialColor = initialColor;
        state.alpha = alpha;
        state.hue = hue;
        state.sat = sat;
        state.val = val;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final __ColorPickerPanel_SavedState savedState = (__ColorPickerPanel_SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        initialColor = savedState.initialColor;
        alpha = savedState.alpha;
        hue = savedState.hue;
        sat = savedState.sat;
        val = savedState.val;
        invalidate();
    }
}
