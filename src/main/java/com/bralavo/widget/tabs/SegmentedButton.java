package com.bralavo.widget.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

/**
 * One segment of a SegmentedButtonGroup: a button with a checked state and an optional button
 * drawable, drawn centred when the segment has no text and at the left otherwise. A click checks
 * an unchecked segment; a checked one stays checked, as with radio buttons.
 */
public class SegmentedButton extends Button implements Checkable {

    private static final int[] checkedStateSet = {android.R.attr.state_checked};

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SegmentedButton button, boolean checked);
    }

    private boolean checked;
    private boolean broadcasting;
    private Drawable buttonDrawable;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnCheckedChangeListener onCheckedChangeWidgetListener;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Listeners hear each change once; a change made from inside a listener is not broadcast
     * again.
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (broadcasting) {
                return;
            }
            broadcasting = true;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
            if (onCheckedChangeWidgetListener != null) {
                onCheckedChangeWidgetListener.onCheckedChanged(this, checked);
            }
            broadcasting = false;
        }
    }

    @Override
    public void toggle() {
        if (!checked) {
            setChecked(true);
        }
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * The group's own listener, kept apart from the one callers set.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        onCheckedChangeWidgetListener = listener;
    }

    public void setButtonDrawable(Drawable drawable) {
        if (buttonDrawable != null) {
            buttonDrawable.setCallback(null);
            unscheduleDrawable(buttonDrawable);
        }
        buttonDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setState(getDrawableState());
            setMinHeight(drawable.getIntrinsicHeight());
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Drawable drawable = buttonDrawable;
        if (drawable != null) {
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();
            final int left = TextUtils.isEmpty(getText()) ? (getWidth() - width) / 2 : getPaddingLeft();
            final int top = (getHeight() - height) / 2;
            drawable.setBounds(left, top, left + width, top + height);
            drawable.draw(canvas);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (buttonDrawable != null) {
            buttonDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == buttonDrawable;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final __SegmentedButton_SavedState state = new __SegmentedButton_SavedState(super.onSaveInstanceState());
        state.checked = isChecked();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        final __SegmentedButton_SavedState savedState = (__SegmentedButton_SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setChecked(savedState.checked);
        requestLayout();
    }
}
