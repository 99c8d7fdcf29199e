/*
 * Carries one horoscope reading as plain fields. Feeling, love, wealth and work each have a text
 * and a matching int score. There is also a health score with no text, and three luck strings for
 * colour, direction and goods. There are only getters and setters, with no checks, so every String
 * starts null and every score 0 until a setter fills it.
 */
package com.beltebex.halo.model.constellation;

/**
 * 类 描 述： ConstellationVo<br/>
 */
public class ConstellationVo {

    private String feeling;

    /**
     * Score for the feeling text. No setter bounds it, so any int, negative included, is stored.
     */
    private int feelingNum;

    /**
     * Unlike the other four scores, this one has no text field beside it.
     */
    private int healthyNum;

    private String love;

    private int loveNum;

    /**
     * The three luck fields are free strings, and no setter limits them to a fixed set of values.
     */
    private String luckColor;

    private String luckDirection;

    private String luckGoods;

    private String wealth;

    private int wealthNum;

    private String work;

    private int workNum;

    public String getFeeling() {
        return feeling;
    }

    public int getFeelingNum() {
        return feelingNum;
    }

    public int getHealthyNum() {
        return healthyNum;
    }

    public String getLove() {
        return love;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public String getLuckColor() {
        return luckColor;
    }

    public String getLuckDirection() {
        return luckDirection;
    }

    public String getLuckGoods() {
        return luckGoods;
    }

    public String getWealth() {
        return wealth;
    }

    public int getWealthNum() {
        return wealthNum;
    }

    public String getWork() {
        return work;
    }

    public int getWorkNum() {
        return workNum;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public void setFeelingNum(int feelingNum) {
        this.feelingNum = feelingNum;
    }

    public void setHealthyNum(int healthyNum) {
        this.healthyNum = healthyNum;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public void setLuckColor(String luckColor) {
        this.luckColor = luckColor;
    }

    public void setLuckDirection(String luckDirection) {
        this.luckDirection = luckDirection;
    }

    public void setLuckGoods(String luckGoods) {
        this.luckGoods = luckGoods;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public void setWealthNum(int wealthNum) {
        this.wealthNum = wealthNum;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setWorkNum(int workNum) {
        this.workNum = workNum;
    }

}
