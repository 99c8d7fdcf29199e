package com.bralavo.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;
import java.util.WeakHashMap;

class DayAdapter extends SpinnerAdapter2 {
    private final WeakHashMap<TextView, Integer> baseLeftPadding = new WeakHashMap<TextView, Integer>();

    DayAdapter(DatePicker datePicker, Context context, int minDays, int maxDays, boolean cyclic) {
        super(datePicker, context, minDays, maxDays, cyclic);
    }

    @Override
    void styleItem(TextView item, int position) {
        super.styleItem(item, position);
        Calendar cal = picker.todayCalendar;
        cal.setTimeInMillis(System.currentTimeMillis());
        int today = cal.get(Calendar.DAY_OF_MONTH);
        if ((Integer)getItem(position) == today) {
            item.setTextAppearance(picker.getContext(), picker.todayTextStyle);
        }

        Integer baseLeft = baseLeftPadding.get(item);
        if (baseLeft == null) {
            baseLeft = item.getPaddingLeft();
            baseLeftPadding.put(item, baseLeft);
        }
        item.setPadding(baseLeft + 10, item.getPaddingTop(), item.getPaddingRight(), item.getPaddingBottom());
        item.setGravity(Gravity.RIGHT);
    }
}
