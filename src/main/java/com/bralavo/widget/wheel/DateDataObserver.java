/*
 * Keeps the day wheel in step with the shared calendar's month whenever the day adapter reports
 * changed data.
 */
package com.bralavo.widget.wheel;

import android.database.DataSetObserver;

import java.util.Calendar;

class DateDataObserver extends DataSetObserver {

    final DatePicker picker;

    DateDataObserver(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged() {
        Calendar cal = picker.getCalendar();
        SpinnerAdapter2 adapter = (SpinnerAdapter2) picker.dayWheel.getAdapter();
        int minDay = cal.getActualMinimum(Calendar.DATE);
        int maxDay = cal.getActualMaximum(Calendar.DATE);
        int currentDay = cal.get(Calendar.DATE);
        if (currentDay > maxDay) {
            cal.roll(Calendar.DATE, maxDay - currentDay);
        } else if (currentDay < minDay) {
            cal.roll(Calendar.DATE, currentDay - minDay);
        }
        // Resizes the adapter to the month's real span, for example 1 to 29 for a leap-year
        // February.
        adapter.setRange(minDay, maxDay);
        // The row index is the day minus the first day, so day 15 with minimum 1 selects row 14.
        picker.dayWheel.setSelection(cal.get(Calendar.DATE) - cal.getActualMinimum(Calendar.DATE), false);
    }

    @Override
    public void onInvalidated() {

    }
}
