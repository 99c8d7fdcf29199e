/*
 * Holds a single reminder entry: its text, a date string, a time string, an expiry flag, a uuid
 * and an int id. The two field-filling constructors differ only in id, and the five-argument one
 * leaves id at 0.
 */
package com.beltebex.halo.model.remind;

/**
 * 每一条具体的提醒信息VO
 */

public class RemindVO {
    private int id;
    private String uuid;
    private String remindContent;//提醒内容
    private String date;//例 2016-07-01
    private String time;//例 12:00
    /**
     * Stored as given and never derived from date and time here, so it can disagree with them. Its
     * accessors isExpired and setExpired name the bean property "expired".
     */
    private boolean isExpired;//提醒是否过期

    public RemindVO(){

    }
    /**
     * Fills every field, including the numeric id.
     */
    public RemindVO(int id, String uuid, String remindContent, String date, String time, boolean isExpired){
        this.id = id;
        this.uuid = uuid;
        this.remindContent = remindContent;
        this.date = date;
        this.time = time;
        this.isExpired = isExpired;
    }
    /**
     * Leaves id at its default of 0; call setId afterwards if a real id is needed.
     */
    public RemindVO(String uuid, String remindContent, String date, String time, boolean isExpired){
        this.uuid = uuid;
        this.remindContent = remindContent;
        this.date = date;
        this.time = time;
        this.isExpired = isExpired;
    }
    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public String getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
