/*
 * A base adapter that maps wheel positions onto a contiguous integer range, min plus position, and
 * turns each value into a TextView row. getView inflates or reuses a row and sets its text through
 * formatItem. styleItem then applies the appearance, and subclasses extend it after calling super.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.WheelInterfaces;

abstract class SpinnerAdapter2 extends WheelInterfaces.Adapters.BaseWheelAdapter {
    SpinnerAdapter2(DatePicker datePicker, Context context, int min, int max, boolean cyclic) {
        picker = datePicker;
        this.context = context;
        this.cyclical = cyclic;
        setRange(min, max);
    }

    private int minValue;

    private int maxValue;

    final DatePicker picker;
    private final Context context;
    private final boolean cyclical;

    String formatItem(int value) {
        return Integer.toString(value);
    }

    void setRange(int min, int max) {
        // Swapped bounds are put in order, so setRange(31, 1) stores 1 and 31; equal bounds give a
        // single item.
        minValue = min < max ? min : max;
        maxValue = max > min ? max : min;
    }

    @Override
    public int getCount() {
        // An inclusive count, so 1 to 31 gives 31.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int position) {
        // Cyclic adapters wrap, so count 12 and position 14 give index 2; non-cyclic positions are
        // used unchanged.
        int index = isCyclical() ? position % getCount() : position;
        return minValue + index;
    }

    @Override
    public long getItemId(int position) {
        int index = isCyclical() ? position % getCount() : position;
        return minValue + index;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView v;
        if (view == null) {
            v = (TextView) picker.inflater.inflate(DatePicker.itemLayout, parent, false);
        } else {
            v = (TextView) view;
        }
        v.setText(formatItem((Integer) getItem(position)));
        styleItem(v, position);
        return v;
    }

    void styleItem(TextView item, int position) {
        // The baseline style, which subclasses override, so their changes must come after this
        // call.
        item.setTextAppearance(context, picker.textStyle);
        item.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean isCyclical() {
        return cyclical;
    }
}
