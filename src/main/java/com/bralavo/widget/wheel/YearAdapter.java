/*
 * Renders year rows left-aligned and highlights the current year with the today style. Each row
 * view's right padding grows by 50 pixels the first time it is styled.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class YearAdapter extends SpinnerAdapter2 {
    /**
     * A weak-keyed record of padded rows, so a reused view keeps a single 50-pixel increase.
     */
    private final Set<TextView> paddedItems = Collections.newSetFromMap(new WeakHashMap<TextView, Boolean>());

    YearAdapter(DatePicker datePicker, Context context, int minYear, int maxYear, boolean cyclic) {
        super(datePicker, context, minYear, maxYear, cyclic);
    }

    @Override
    void styleItem(TextView item, int position) {
        super.styleItem(item, position);
        Calendar cal = picker.todayCalendar;
        // Refreshed on each bind, so the highlight moves if the year changes while rows are shown.
        cal.setTimeInMillis(System.currentTimeMillis());
        int today = cal.get(Calendar.YEAR);
        if ((Integer)getItem(position) == today) {
            item.setTextAppearance(picker.getContext(), picker.todayTextStyle);
        }
        if (paddedItems.add(item)) {
            item.setPadding(item.getPaddingLeft(), item.getPaddingTop(), item.getPaddingRight() + 50, item.getPaddingBottom());
        }
        item.setGravity(Gravity.LEFT);
    }
}
