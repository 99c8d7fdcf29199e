/*
 * Reads and writes per-day cached query results in a private preferences file, separate from the
 * settings file. A value is stored under "query_yyyyMMdd". The bare query key holds the latest
 * such dated key, so the next write can delete the previous day's entry.
 */
package com.beltebex.halo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 用作存储查询结果
 *
 */
@SuppressLint("SimpleDateFormat")
public class PrefsHelper {
	public static SharedPreferences getSettingsPrefs(Context context) {
        return context.getSharedPreferences("com.beltebex.halo.sys.settings", Context.MODE_PRIVATE);
    }

    /**
     * Builds the same dated key as putDailyValue from today's date. It returns "" when nothing was
     * stored today, even if an earlier day's entry exists.
     */
    public static String getDailyValue(String query, Context context) {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        String todayTime = format.format(date);
        query += "_" + todayTime;
        SharedPreferences prefs = getResultPrefs(context);
        String value = prefs.getString(query, "");
        return value;
    }

    public static void putDailyValue(String query, String value, Context context) {
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        String todayTime = format.format(date);
        String todayKey = query + "_" + todayTime;
        SharedPreferences prefs = getResultPrefs(context);
        // The bare query key holds the dated key of the last write. Removing that first keeps at
        // most one dated entry per query.
        String previousKey = prefs.getString(query, "");
        if (!StringUtils.isEmpty(previousKey)) {
            prefs.edit().remove(previousKey).commit();
        }
        // The pointer is written before the value. Each commit is a separate synchronous write.
        prefs.edit().putString(query, todayKey).commit();
        prefs.edit().putString(todayKey, value).commit();
    }

    public static SharedPreferences getResultPrefs(Context context) {
        return context.getSharedPreferences("com.beltebex.halo.net.result", Context.MODE_PRIVATE);
    }
}
