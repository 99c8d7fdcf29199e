package com.beltebex.halo.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /** Now. */
    public static Date today() {
        return new Date();
    }

    /** The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
    @SuppressLint("SimpleDateFormat")
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** The date moved by the given number of days (negative for earlier). */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
