/*
 * Maps a weather condition text, in Chinese or English, to a drawable icon id. A static table,
 * built once at class load, holds the known conditions, and several conditions share one drawable.
 * iconFor cleans up the input and tries an exact lookup. In the english branch it then falls back
 * to matching single words. A result of 0 means no icon was found, and no Android resource id is
 * 0.
 */
package com.beltebex.halo.config;

import android.annotation.SuppressLint;

import com.beltebex.halo.R;
import com.beltebex.halo.util.LocaleConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     desc   : 天气图标
 * </pre>
 */

public class WeatherIconMapper {
    /**
     * The Chinese condition names, separated by pipes; most of them are also keys in the table
     * below.
     */
    public static String conditionNames = "晴|多云|阴|阵雨|雷阵雨|雷阵雨伴有冰雹|雨夹雪|小雨|中雨|大雨|暴雨|大暴雨|特大暴雨|阵雪|小雪|中雪|大雪|暴雪|雾|冻雨|沙尘暴|小雨转中雨|中雨转大雨|大雨转暴雨|暴雨转大暴雨|大暴雨转特大暴雨|小雪转中雪|中雪转大雪|大雪转暴雪|浮尘|扬沙|强沙尘暴|霾";
    /**
     * Keys are lower-case, because iconFor lower-cases its input before the lookup.
     */
    public static final Map<String, Integer> iconByCondition;
    static {
        iconByCondition = new HashMap<String, Integer>();
        // The Chinese names include forms joined by 转, but iconFor cuts the input at the first 转
        // before the lookup. So 小雨转中雨 resolves through 小雨 to wt_shower.
        iconByCondition.put("晴", R.drawable.wt_sun);
        iconByCondition.put("多云", R.drawable.wt_cloudy);
        iconByCondition.put("阴", R.drawable.wt_overcast);
        iconByCondition.put("阵雨", R.drawable.wt_heavyrain);
        iconByCondition.put("雷阵雨", R.drawable.wt_lightning);
        iconByCondition.put("雷阵雨伴有冰雹", R.drawable.wt_lightning);
        iconByCondition.put("雨夹雪", R.drawable.wt_shower);
        iconByCondition.put("小雨", R.drawable.wt_shower);
        iconByCondition.put("中雨", R.drawable.wt_lightrain);
        iconByCondition.put("大雨", R.drawable.wt_heavyrain);
        iconByCondition.put("中到大雨", R.drawable.wt_heavyrain);
        iconByCondition.put("暴雨", R.drawable.wt_heavyrain);
        iconByCondition.put("大暴雨", R.drawable.wt_heavyrain);
        iconByCondition.put("特大暴雨", R.drawable.wt_heavyrain);
        iconByCondition.put("阵雪", R.drawable.wt_snow);
        iconByCondition.put("小雪", R.drawable.wt_snow);
        iconByCondition.put("中雪", R.drawable.wt_snow);
        iconByCondition.put("大雪", R.drawable.wt_snow);
        iconByCondition.put("暴雪", R.drawable.wt_snow);
        iconByCondition.put("雾", R.drawable.wt_overcast);
        iconByCondition.put("冻雨", R.drawable.wt_shower);
        iconByCondition.put("沙尘暴", R.drawable.wt_overcast);
        iconByCondition.put("小雨转中雨", R.drawable.wt_lightning);
        iconByCondition.put("中雨转大雨", R.drawable.wt_lightning);
        iconByCondition.put("大雨转暴雨", R.drawable.wt_heavyrain);
        iconByCondition.put("暴雨转大暴雨", R.drawable.wt_heavyrain);
        iconByCondition.put("大暴雨转特大暴雨", R.drawable.wt_heavyrain);
        iconByCondition.put("小雪转中雪", R.drawable.wt_snow);
        iconByCondition.put("中雪转大雪", R.drawable.wt_snow);
        iconByCondition.put("大雪转暴雪", R.drawable.wt_snow);
        iconByCondition.put("浮尘", R.drawable.wt_overcast);
        iconByCondition.put("扬沙", R.drawable.wt_overcast);
        iconByCondition.put("强沙尘暴", R.drawable.wt_overcast);
        iconByCondition.put("霾", R.drawable.wt_overcast);

        // A few keys are put twice here and below (heavyrain, overcast, snow); the later put
        // overwrites the earlier one with the same drawable.
        iconByCondition.put("sun", R.drawable.wt_sun);
        iconByCondition.put("cloudy", R.drawable.wt_cloudy);
        iconByCondition.put("mostly cloudy", R.drawable.wt_cloudy);
        iconByCondition.put("overcast", R.drawable.wt_overcast);
        iconByCondition.put("heavyrain", R.drawable.wt_heavyrain);
        iconByCondition.put("lightning", R.drawable.wt_lightning);
        iconByCondition.put("shower", R.drawable.wt_shower);
        iconByCondition.put("lightrain", R.drawable.wt_lightrain);
        iconByCondition.put("heavyrain", R.drawable.wt_heavyrain);
        iconByCondition.put("snow", R.drawable.wt_snow);

        // English forecast phrases, some of several words, such as mostly cloudy; they match only
        // through the exact whole-text lookup.
        iconByCondition.put("sunny", R.drawable.wt_sun);
        iconByCondition.put("clear", R.drawable.wt_sun);
        iconByCondition.put("overcast", R.drawable.wt_overcast);
        iconByCondition.put("showers", R.drawable.wt_heavyrain);
        iconByCondition.put("thunderstorms", R.drawable.wt_lightning);
        iconByCondition.put("light rain", R.drawable.wt_lightrain);
        iconByCondition.put("heavy rain", R.drawable.wt_heavyrain);
        iconByCondition.put("rain", R.drawable.wt_lightrain);
        iconByCondition.put("t-storms", R.drawable.wt_heavyrain);
        iconByCondition.put("snow", R.drawable.wt_snow);
        iconByCondition.put("fog", R.drawable.wt_overcast);
        iconByCondition.put("sand storm", R.drawable.wt_overcast);
        iconByCondition.put("heavy sand storm", R.drawable.wt_overcast);
        iconByCondition.put("haze", R.drawable.wt_overcast);
        iconByCondition.put("drizzle", R.drawable.wt_lightrain);
        iconByCondition.put("dust", R.drawable.wt_overcast);
        iconByCondition.put("fair", R.drawable.wt_sun);
    }

    /**
     * toLowerCase below uses the device locale; the annotation silences the lint warning about
     * that.
     */
    @SuppressLint("DefaultLocale")
    public static int iconFor(String condition) {
        // Null or empty input returns 0 at once, before any string call can fail on null.
        if (StringUtils.isEmpty(condition)) return 0;
        // Only the starting condition counts, so 阴转晴 gives wt_overcast. Input that begins with 转
        // leaves an empty string, which finds nothing.
        if (condition.indexOf("转") > -1) {
            String temp = condition.split("转")[0];
            condition = temp;
        }
        // Exact match on the whole lower-cased text: Mostly Cloudy becomes mostly cloudy and finds
        // wt_cloudy.
        Integer icon = iconByCondition.get(condition.toLowerCase());
        if(icon!=null)return icon;
        if(LocaleConfig.language == "english"){
            // Splitting on regex word boundaries turns Light Rain Showers into words and spaces.
            // The spaces trim to empty and are skipped, and the first word equal to a key wins:
            // here rain gives wt_lightrain.
            String[] splits = condition.split("\\b");
            for (String word : splits) {
                word = word.trim();
                if (StringUtils.isEmpty(word)) continue;
                for (String c : iconByCondition.keySet()) {
                    if (word.toLowerCase().equals(c)) {
                        return iconByCondition.get(c);
                    }
                }
            }
        }
        // Also reached when no word matched or the english branch did not run.
        return 0;
    }
}
