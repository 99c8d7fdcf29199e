/*
 * Holds one day's forecast as display strings: a date, high and low temperatures, a weather type
 * and a day name. Nothing is parsed or converted, so the strings are shown as stored.
 */
package com.beltebex.halo.model.main;

public class FutherDaysWeatherVo {
    /**
     * 日期 示例：12月3日
     */
    private String dateStr;

    /**
     * 最高温度 示例：22℃
     */
    private String highTemper;

    /**
     * 最低温度 示例：4℃
     */
    private String lowTemper;

    /**
     * 天气类型 示例：大雨
     */
    private String weatherType;

    /**
     * 天名称 示例：后天
     */
    private String dayName;

    /**
     * Leaves all five fields null.
     */
    public FutherDaysWeatherVo() {

    }

    /**
     * Fills every field except dateStr, which stays null until setDateStr is called. All four
     * parameters are Strings, so swapping high and low compiles without error.
     */
    public FutherDaysWeatherVo(String highTemper, String lowTemper, String weatherType, String dayName) {
        this.highTemper = highTemper;
        this.lowTemper = lowTemper;
        this.weatherType = weatherType;
        this.dayName = dayName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDayName() {
        return dayName;
    }

    public String getHighTemper() {
        return highTemper;
    }

    public String getLowTemper() {
        return lowTemper;
    }

    public String getWeatherType() {
        return weatherType;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setHighTemper(String highTemper) {
        this.highTemper = highTemper;
    }

    public void setLowTemper(String lowTemper) {
        this.lowTemper = lowTemper;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

}
