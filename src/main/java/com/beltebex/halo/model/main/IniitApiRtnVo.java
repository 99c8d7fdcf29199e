/*
 * Carries three int counters, diamondNum, goldNum and level, with plain accessors. All start at 0,
 * and the setters accept any int, negative included.
 */
package com.beltebex.halo.model.main;

/**
 * 类 描 述： IniitApiRtnVo<br/>
 */
public class IniitApiRtnVo {

    private int diamondNum;
    private int goldNum;
    private int level;

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public int getLevel() {
        return level;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
