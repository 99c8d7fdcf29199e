package com.bralavo.widget.wheel;

import android.view.View;
import android.widget.BaseAdapter;

import com.bralavo.interfaces.WheelInterfaces;

import java.util.Calendar;

/**
 * Writes the changed wheel's value into the picker's calendar with roll(), so no carry reaches the
 * other fields.
 */
class WheelSelectionListener implements WheelInterfaces.Listeners.OnWheelItemSelectedListener {

    final DatePicker picker;

    WheelSelectionListener(DatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(WheelInterfaces.Views.WheelViewInterface parent, View view, int position, long id) {
        Calendar cal = picker.getCalendar();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DATE);

        boolean notifyDataChanged = false;

        // Stays 0 only when parent is none of the three wheels; then nothing is rolled.
        int selectedItemValue = 0;

        if (parent == picker.yearWheel) {
            // Day range before the year change, compared below to decide whether the day wheel
            // needs refreshing.
            int minDay = cal.getActualMinimum(Calendar.DATE);
            int maxDay = cal.getActualMaximum(Calendar.DATE);
            selectedItemValue = (Integer) picker.yearWheel.getSelectedItem();
            cal.roll(Calendar.YEAR, selectedItemValue - currentYear); // add change in wheel position val to current year
            int newMonth = cal.get(Calendar.MONTH);
            if (newMonth != currentMonth) {
                cal.roll(Calendar.MONTH, currentMonth - newMonth); // may be possible that new date val was out of range so roll back down
            }

            int newMinDay = cal.getActualMinimum(Calendar.DATE);
            int newMaxDay = cal.getActualMaximum(Calendar.DATE);

            // For example, February 2024 has 1..29 and February 2025 has 1..28, so the range
            // changes.
            boolean dayRangeChanged = (maxDay != newMaxDay) || (minDay != newMinDay);
            // if from leap to normal year, day range could change, so notify spinner if change
            notifyDataChanged = (currentYear != selectedItemValue) && dayRangeChanged;

            if (currentDay > newMaxDay) {
                // day value would be out of range, roll down to max day
                cal.roll(Calendar.DATE, newMaxDay - currentDay);
            } else if (currentDay < newMinDay) {
                // day value would be out of range, roll up to min day
                cal.roll(Calendar.DATE, newMinDay - currentDay);
            }
        } else if (parent == picker.monthWheel) {
            selectedItemValue = (Integer) picker.monthWheel.getSelectedItem();
            // A different month can have a different day count, so every real month change
            // refreshes the day wheel.
            notifyDataChanged = (selectedItemValue != currentMonth);
            cal.roll(Calendar.MONTH, selectedItemValue - currentMonth);
        } else if (parent == picker.dayWheel) {
            selectedItemValue = (Integer) picker.dayWheel.getSelectedItem();
            cal.roll(Calendar.DATE, selectedItemValue - currentDay);
        }

        if (notifyDataChanged) {
            BaseAdapter adapter = (BaseAdapter) picker.dayWheel.getAdapter();
            adapter.notifyDataSetChanged();
        }

        // Called on every selection, even when the calendar did not change.
        picker.notifyDateChanged();
    }
}
