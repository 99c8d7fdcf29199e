/*
 * Holds five string fields for one city (CityName, NameSort, htmlCityName, id and sharePreferKey)
 * with plain getters and setters and no checks, so each stays null until set.
 */
package com.beltebex.halo.model.main;

/**
 * 功	      能： 城市信息<br/>
 * 类 描 述： CityVO<br/>
 */
public class CityVO {
    private String CityName;
    private String NameSort;
    private String htmlCityName;
    private String id;
    private String sharePreferKey;

    public String getCityName() {
        return CityName;
    }

    public String getHtmlCityName() {
        return htmlCityName;
    }

    public String getId() {
        return id;
    }

    public String getNameSort() {
        return NameSort;
    }

    public String getSharePreferKey() {
        return sharePreferKey;
    }

    public void setCityName(String cityName) {
        // The field is CityName with a capital C, so the parameter cityName does not shadow it and
        // no this. is needed.
        CityName = cityName;
    }

    public void setHtmlCityName(String htmlCityName) {
        this.htmlCityName = htmlCityName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameSort(String nameSort) {
        // NameSort is capitalised too, so this assignment reaches the field without this.
        NameSort = nameSort;
    }

    public void setSharePreferKey(String sharePreferKey) {
        this.sharePreferKey = sharePreferKey;
    }
}
