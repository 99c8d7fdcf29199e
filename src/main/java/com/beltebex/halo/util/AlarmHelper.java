/*
 * Schedules and cancels a one-shot wake-up alarm that opens AlarmClockActivity at a chosen date
 * and time. scheduleAlarm turns "year-month-day" and "hour:minute" strings into a Calendar and
 * puts content, the formatted time and the code into the intent. It then registers the intent with
 * AlarmManager. cancelAlarm rebuilds the same activity intent under the same request code, so that
 * code is what ties an alarm to its cancel.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.beltebex.halo.activities.home.AlarmClockActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmHelper {

    public static int requestCode = 1;

    public static void cancelAlarm(Activity activity, int code) {
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(activity, AlarmClockActivity.class);
        // FLAG_NO_CREATE returns null when no pending intent exists for this code, so cancelling
        // an unscheduled code does nothing.
        PendingIntent pi = PendingIntent.getActivity(activity, code, intent, PendingIntent.FLAG_NO_CREATE);
        if (pi != null) {
            am.cancel(pi);
        }
    }

    public static void scheduleAlarm(Activity activity, String content, String date, String time, int code) {
        // Both strings need all their numeric parts; a short or non-numeric input throws out of
        // this method before anything is scheduled.
        String[] dateParts = date.split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);
        int day = Integer.parseInt(dateParts[2]);
        String[] timeParts = time.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at zero, so an input month of 3 becomes 2.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed, but milliseconds keep whatever value the current time had.
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(activity, AlarmClockActivity.class);
        intent.putExtra("content", content);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        intent.putExtra("time", formatter.format(calendar.getTime()));
        intent.putExtra("code", code);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with this code, so
        // rescheduling the same code overwrites its content and time.
        PendingIntent pi = PendingIntent.getActivity(activity, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
    }
}
