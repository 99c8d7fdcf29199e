/*
 * Keeps alarm reminders as one JSON array in a private SharedPreferences file, next to an integer
 * clock id counter. Every add or remove reads the whole array, changes it in memory with Gson and
 * writes it all back with commit. Reading recomputes each reminder's expired flag from its
 * yyyy-MM-dd HH:mm date and time and returns the newest first.
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltebex.halo.model.remind.RemindVO;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     desc   : 闹钟提醒缓存
 * </pre>
 */

public class RemindStore {

    /**
     * Returns an empty list when nothing is stored. Otherwise it returns the decoded list, with
     * the expired flag recomputed against the current clock on each call.
     */
    public static List<RemindVO> getReminders(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "settings.remind.vaule", Context.MODE_PRIVATE);
        String searchhisStr = sp.getString("sp_remind_list", "");
        List<RemindVO> reminders = new ArrayList<RemindVO>();
        if (!StringUtils.isEmpty(searchhisStr)) {
            Type type = new RemindListReadToken().getType();
            Gson gson = new Gson();
            reminders = gson.fromJson(searchhisStr, type);
        }

        if (reminders != null && reminders.size() > 0) {
            for (int i = 0; i < reminders.size(); i++) {
                RemindVO remindVO = reminders.get(i);
                remindVO.setExpired(isExpired(remindVO));
                reminders.set(i, remindVO);
            }
        }

        // addReminder appends, so reversing puts the most recently added reminder first.
        Collections.reverse(reminders);

        return reminders;
    }

    /**
     * A reminder is expired when its due minute is not after now. One due in the current minute
     * already counts, because it parses to the start of that minute.
     */
    public static boolean isExpired(RemindVO reminder) {
        Date date = parseDateTime(reminder.getDate() + " " + reminder.getTime());
        return !date.after(new Date());
    }

    /**
     * Reads the counter that incrementClockId advances; it is 0 before the first increment.
     */
    public static int getClockId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "settings.remind.vaule", Context.MODE_PRIVATE);
        return sp.getInt("sp_clock_id", 0);
    }

    public static Date parseDateTime(String dateTime) {
        // A new formatter on each call, since SimpleDateFormat keeps state between parses. Returns
        // null when the text does not parse.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = inputDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Appends to the end of the array with no uuid check, so adding the same reminder twice stores
     * it twice.
     */
    public static void addReminder(Context context, RemindVO reminderVO) {
        SharedPreferences sp = context.getSharedPreferences(
                "settings.remind.vaule", Context.MODE_PRIVATE);
        String remindStr = sp.getString("sp_remind_list", "");
        List<RemindVO> reminders = new ArrayList<RemindVO>();
        if (!StringUtils.isEmpty(remindStr)) {
            Type type = new RemindListAddToken().getType();
            Gson gson = new Gson();
            reminders = gson.fromJson(remindStr, type);
        }
        reminders.add(reminderVO);
        Gson gson = new Gson();

        remindStr = gson.toJson(reminders);
        // commit writes synchronously, so a following getReminders sees the new entry.
        sp.edit().putString("sp_remind_list", remindStr).commit();
    }

    /**
     * Same expiry rule as isExpired, for a raw "yyyy-MM-dd HH:mm" string.
     */
    public static boolean isExpiredAt(String dateTime) {
        Date date = parseDateTime(dateTime);
        return !date.after(new Date());
    }

    /**
     * Drops every entry whose uuid equals the given one and writes the rest back. With no match,
     * the array is rewritten unchanged.
     */
    public static void removeReminder(Context context, RemindVO remindVO) {
        SharedPreferences sp = context.getSharedPreferences(
                "settings.remind.vaule", Context.MODE_PRIVATE);
        String remindStr = sp.getString("sp_remind_list", "");
        List<RemindVO> reminders = new ArrayList<RemindVO>();
        if (!StringUtils.isEmpty(remindStr)) {
            Type type = new RemindListRemoveToken().getType();
            Gson gson = new Gson();
            reminders = gson.fromJson(remindStr, type);
        }

        if (reminders != null && reminders.size() > 0) {
            for (int i = 0; i < reminders.size(); i++) {
                RemindVO stored = reminders.get(i);
                if (stored.getUuid().equals(remindVO.getUuid())) {
                    reminders.remove(i);
                    // Steps back because the later items shift left. For uuids [a, b, a] with a
                    // removed, index 0 goes, b is checked again at 0 and kept, then the last a
                    // goes.
                    i--;
                }
            }
        }

        Gson gson = new Gson();

        remindStr = gson.toJson(reminders);
        sp.edit().putString("sp_remind_list", remindStr).commit();
    }

    /**
     * Adds one to the stored counter; with none stored it becomes 1.
     */
    public static void incrementClockId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "settings.remind.vaule", Context.MODE_PRIVATE);
        int clockId = sp.getInt("sp_clock_id", 0);
        sp.edit().putInt("sp_clock_id", clockId + 1).commit();
    }
}
