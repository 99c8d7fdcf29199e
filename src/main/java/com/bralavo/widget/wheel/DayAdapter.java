/*
 * Renders day-of-month rows with the base styling and right alignment, adding the today style to
 * the row whose value equals the current day of month.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class DayAdapter extends SpinnerAdapter2 {
    /**
     * A weak-keyed set of rows already padded. A reused TextView gets its 10 extra pixels only
     * once, and dropped views can still be collected.
     */
    private final Set<TextView> paddedItems = Collections.newSetFromMap(new WeakHashMap<TextView, Boolean>());

    DayAdapter(DatePicker datePicker, Context context, int minDays, int maxDays, boolean cyclic) {
        super(datePicker, context, minDays, maxDays, cyclic);
    }

    @Override
    void styleItem(TextView item, int position) {
        super.styleItem(item, position);
        Calendar cal = picker.todayCalendar;
        // Refreshed for every row so the highlight follows the clock; only the day of month is
        // compared.
        cal.setTimeInMillis(System.currentTimeMillis());
        int today = cal.get(Calendar.DAY_OF_MONTH);
        if ((Integer)getItem(position) == today) {
            item.setTextAppearance(picker.getContext(), picker.todayTextStyle);
        }

        if (paddedItems.add(item)) {
            item.setPadding(item.getPaddingLeft() + 10, item.getPaddingTop(), item.getPaddingRight(), item.getPaddingBottom());
        }
        item.setGravity(Gravity.RIGHT);
    }
}
