/*
 * Pairs a city name with a link string, both given at construction. There is no no-arg
 * constructor, so every instance starts with exactly the two values passed in, null included.
 */
package com.beltebex.halo.model.douban;

/**
 * 类 描 述： DoubanCityVO<br/>
 */
public class DoubanCityVO {

    private String cityName;

    private String cityLink;

    public DoubanCityVO(String cityName, String cityLink) {
        this.cityName = cityName;
        this.cityLink = cityLink;
    }

    public String getCityLink() {
        return cityLink;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityLink(String cityLink) {
        this.cityLink = cityLink;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
