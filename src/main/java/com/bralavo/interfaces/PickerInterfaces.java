/*
 * Declares the contracts for date, time and combined date-time picker views and the callbacks they
 * fire. Each view interface holds one listener through a getter and setter pair. Each listener is
 * handed the picker that changed along with the new field values, so one listener object can serve
 * several pickers and tell them apart. The outer holder classes only group the nested types and
 * cannot be instantiated.
 */
package com.bralavo.interfaces;

import java.util.Date;

public class PickerInterfaces {

    private PickerInterfaces () {}

    public static class Listeners {
        private Listeners () {}

        public interface OnDateChangedListener {
            public void onDateChanged (PickerInterfaces.Views.DatePickerInterface picker, int year,
                    int month, int day);
        }

        public interface OnDateTimeChangedListener {
            public void onDateTimeChanged (PickerInterfaces.Views.DateTimePickerInterface picker,
                    int year, int month, int day, int hour, int minute);
        }

        public interface OnTimeChangedListener {
            public void onTimeChanged (PickerInterfaces.Views.TimePickerInterface picker, int hour, int minute);
        }
    }

    public static class Views {
        private Views () {}

        public interface DatePickerInterface {
            public PickerInterfaces.Listeners.OnDateChangedListener getOnDateChangedListener ();
            public void setOnDateChangedListener (PickerInterfaces.Listeners.OnDateChangedListener listener);
            /**
             * Takes the same year, month and day fields that OnDateChangedListener receives, so
             * values read in a callback can be passed straight back.
             */
            public void updateDate (int year, int month, int dayOfMonth);
            public int getYear ();
            public int getMonth ();
            public int getDayOfMonth ();
        }

        public interface DateTimePickerInterface {
            public Date getSelectedDate();
            public void setSelectedDate(Date date);
            /**
             * The overload with a boolean lets callers choose whether the change is animated.
             */
            public void setSelectedDate(Date date, boolean animate);
            public PickerInterfaces.Listeners.OnDateTimeChangedListener getOnDateTimeChangedListener ();
            public void setOnDateTimeChangedListener (PickerInterfaces.Listeners.OnDateTimeChangedListener listener);
        }

        public interface TimePickerInterface {
            public PickerInterfaces.Listeners.OnTimeChangedListener getOnTimeChangedListener ();
            public void setOnTimeChangedListener (PickerInterfaces.Listeners.OnTimeChangedListener listener);
            public int getHour ();
            public int getMinute ();
            public void updateTime (int hourOfDay, int minutesOffset);
            public void updateTime (int hourOfDay, int minutesOffset, boolean animate);
            public boolean is24HourMode ();
        }
    }
}
