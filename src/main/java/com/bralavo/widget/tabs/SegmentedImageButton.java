/*
 * A SegmentedButton that starts with no text, and that runs a service from BralaVoCore on every
 * measure pass.
 */
package com.bralavo.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;

import com.bralavo.trial.Action;
import com.bralavo.trial.BralaVoCore;

public class SegmentedImageButton extends SegmentedButton {

    private final Action action = BralaVoCore.getService();

    public SegmentedImageButton(Context context) {
        this(context, null);
    }

    public SegmentedImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the superclass has set the measured size, on each measure.
        action.run();
    }
}
