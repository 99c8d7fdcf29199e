package com.beltebex.halo.config;

/**
 * One record of the train city file (index, name, code, full pinyin, short pinyin); name and code
 * are kept.
 */
public class TrainCity {

    private String name;
    private String code;

    public TrainCity(int index, String name, String code, String pinyin, String shortPinyin) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
