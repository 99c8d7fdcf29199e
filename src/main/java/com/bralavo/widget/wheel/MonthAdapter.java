/*
 * Shows months by their localized long names and highlights the current month with the today
 * style. Each row view gets 20 extra pixels of padding on both sides, added once.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class MonthAdapter extends SpinnerAdapter2 {
    private final Set<TextView> paddedItems = Collections.newSetFromMap(new WeakHashMap<TextView, Boolean>());
    MonthAdapter(DatePicker datePicker, Context context, int min, int max, boolean cyclic) {
        super(datePicker, context, min, max, cyclic);
    }

    @Override
    String formatItem(int value) {
        // value is a zero-based Calendar month, so 0 gives the long name of January in the device
        // locale.
        return DateUtils.getMonthString(value, DateUtils.LENGTH_LONG);
    }

    @Override
    void styleItem(TextView item, int position) {
        super.styleItem(item, position);
        Calendar cal = picker.todayCalendar;
        cal.setTimeInMillis(System.currentTimeMillis());
        int today = cal.get(Calendar.MONTH);
        if ((Integer)getItem(position) == today) {
            item.setTextAppearance(picker.getContext(), picker.todayTextStyle);
        }
        // add returns false for a view it has seen before, so reused rows are not padded again.
        if (paddedItems.add(item)) {
            item.setPadding(item.getPaddingLeft() + 20, item.getPaddingTop(), item.getPaddingRight() + 20, item.getPaddingBottom());
        }
    }
}
