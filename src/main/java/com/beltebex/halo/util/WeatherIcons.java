/*
 * Static lookup tables from weather description strings to icon names, filled once when the class
 * loads. Lookups are exact, case-sensitive string matches. Compound labels such as "小雨转中雨" are
 * keys of their own and are not split into parts. Every value is one of eight names: sun, cloudy,
 * overcast, shower, lightrain, heavyrain, lightning, snow.
 */
package com.beltebex.halo.util;

import java.util.HashMap;
import java.util.Map;

public class WeatherIcons {
    // Chinese weather labels mapped to icon names
    public static final Map<String, String> chineseIconMap = new HashMap<String, String>();

    // English weather labels, plus some Chinese ones, mapped to icon names
    public static final Map<String, String> englishIconMap = new HashMap<String, String>();

    // All Chinese weather labels joined with '|'
    public static String chineseWeatherNames;

    static {
        // The maps are filled in the static block, so they are complete before any code reads them
        // through the class.
        populateChineseMap();
        populateEnglishMap();
        // Holds the same 33 labels that populateChineseMap puts, in the same order. A label added
        // to the map must be added here too to keep the two in step.
        chineseWeatherNames = "晴|多云|阴|阵雨|雷阵雨|雷阵雨伴有冰雹|雨夹雪|小雨|中雨|大雨|暴雨|大暴雨|特大暴雨|阵雪|小雪|中雪|大雪|暴雪|雾|冻雨|沙尘暴|小雨转中雨|中雨转大雨|大雨转暴雨|暴雨转大暴雨|大暴雨转特大暴雨|小雪转中雪|中雪转大雪|大雪转暴雪|浮尘|扬沙|强沙尘暴|霾";
    }

    // Build the lookup table for Chinese weather terms and icon ids.
    private static void populateChineseMap() {
        // Map the multi-word descriptors and single-word descriptors to icon names
        chineseIconMap.put("晴", "sun");
        // Several labels share an icon: the heavy rain grades use heavyrain and every snow grade
        // uses snow, while 中雨 gets lightrain and 小雨 gets shower.
        chineseIconMap.put("多云", "cloudy");
        chineseIconMap.put("阴", "overcast");
        chineseIconMap.put("阵雨", "heavyrain");
        chineseIconMap.put("雷阵雨", "lightning");
        chineseIconMap.put("雷阵雨伴有冰雹", "lightning");
        chineseIconMap.put("雨夹雪", "shower");
        chineseIconMap.put("小雨", "shower");
        chineseIconMap.put("中雨", "lightrain");
        chineseIconMap.put("大雨", "heavyrain");
        chineseIconMap.put("暴雨", "heavyrain");
        chineseIconMap.put("大暴雨", "heavyrain");
        chineseIconMap.put("特大暴雨", "heavyrain");
        chineseIconMap.put("阵雪", "snow");
        chineseIconMap.put("小雪", "snow");
        chineseIconMap.put("中雪", "snow");
        chineseIconMap.put("大雪", "snow");
        chineseIconMap.put("暴雪", "snow");
        chineseIconMap.put("雾", "overcast");
        chineseIconMap.put("冻雨", "shower");
        chineseIconMap.put("沙尘暴", "overcast");
        // Transition labels get their own entries. The two lighter rain transitions use lightning,
        // and the heavier ones use heavyrain.
        chineseIconMap.put("小雨转中雨", "lightning");
        chineseIconMap.put("中雨转大雨", "lightning");
        chineseIconMap.put("大雨转暴雨", "heavyrain");
        chineseIconMap.put("暴雨转大暴雨", "heavyrain");
        chineseIconMap.put("大暴雨转特大暴雨", "heavyrain");
        chineseIconMap.put("小雪转中雪", "snow");
        chineseIconMap.put("中雪转大雪", "snow");
        chineseIconMap.put("大雪转暴雪", "snow");
        chineseIconMap.put("浮尘", "overcast");
        chineseIconMap.put("扬沙", "overcast");
        chineseIconMap.put("强沙尘暴", "overcast");
        chineseIconMap.put("霾", "overcast");
    }

    // Build the lookup table for English weather terms and icon ids.
    private static void populateEnglishMap() {
        // Map the multi-word descriptors and single-word descriptors to icon names
        englishIconMap.put("Mostly Sunny", "sun");
        // AM, PM and Late variants are separate keys, so "AM Sunny" and "Sunny" must each be
        // listed to match.
        englishIconMap.put("PM Sunny", "sun");
        englishIconMap.put("AM Sunny", "sun");
        englishIconMap.put("Sunny", "sun");
        englishIconMap.put("Mostly Clear", "cloudy");
        englishIconMap.put("Mostly Cloudy", "cloudy");
        englishIconMap.put("Partly Cloudy", "cloudy");
        englishIconMap.put("AM Clouds/PM Sun", "cloudy");
        // "Clear" maps to sun, but "Mostly Clear" maps to cloudy.
        englishIconMap.put("Clear", "sun");
        englishIconMap.put("Overcast", "overcast");
        englishIconMap.put("Showers/Wind", "overcast");
        englishIconMap.put("Rain Late", "shower");
        englishIconMap.put("AM Rain", "shower");
        englishIconMap.put("PM Showers", "heavyrain");
        englishIconMap.put("AM Showers", "heavyrain");
        englishIconMap.put("Showers", "heavyrain");
        englishIconMap.put("Showers", "heavyrain");
        englishIconMap.put("Showers Late", "heavyrain");
        englishIconMap.put("Thundershowers", "lightning");
        englishIconMap.put("Thunderstorms Late", "lightning");
        englishIconMap.put("Isolated Thunderstorms", "lightning");
        englishIconMap.put("Heavy Thunderstorms", "lightning");
        englishIconMap.put("Scattered Thunderstorms", "lightning");
        englishIconMap.put("Thunderstorms", "lightning");
        englishIconMap.put("PM Thunderstorms", "lightning");
        englishIconMap.put("AM Thunderstorms", "lightning");

        // This map also holds Chinese labels, from 雷阵雨伴有冰雹 on, with the same icons as
        // chineseIconMap. 晴, 多云, 阴, 阵雨 and 雷阵雨 are not keys here, so looking them up returns null.
        englishIconMap.put("雷阵雨伴有冰雹", "lightning");
        englishIconMap.put("雨夹雪", "shower");
        englishIconMap.put("小雨", "shower");
        englishIconMap.put("中雨", "lightrain");
        englishIconMap.put("大雨", "heavyrain");
        englishIconMap.put("暴雨", "heavyrain");
        englishIconMap.put("大暴雨", "heavyrain");
        englishIconMap.put("特大暴雨", "heavyrain");
        englishIconMap.put("阵雪", "snow");
        englishIconMap.put("小雪", "snow");
        englishIconMap.put("中雪", "snow");
        englishIconMap.put("大雪", "snow");
        englishIconMap.put("暴雪", "snow");
        englishIconMap.put("雾", "overcast");
        englishIconMap.put("冻雨", "shower");
        englishIconMap.put("沙尘暴", "overcast");
        englishIconMap.put("小雨转中雨", "lightning");
        englishIconMap.put("中雨转大雨", "lightning");
        englishIconMap.put("大雨转暴雨", "heavyrain");
        englishIconMap.put("暴雨转大暴雨", "heavyrain");
        englishIconMap.put("大暴雨转特大暴雨", "heavyrain");
        englishIconMap.put("小雪转中雪", "snow");
        englishIconMap.put("中雪转大雪", "snow");
        englishIconMap.put("大雪转暴雪", "snow");
        englishIconMap.put("浮尘", "overcast");
        englishIconMap.put("扬沙", "overcast");
        englishIconMap.put("强沙尘暴", "overcast");
        englishIconMap.put("霾", "overcast");
    }
}
