/*
 * Serializable record of per-flight detail values, all stored as raw strings except the two ints,
 * flag and price, with plain getters and setters and no validation. Nothing in this class ties it
 * to PlaneResultItem or PlaneCabin, so the code that builds it decides which values go in.
 */
package com.beltebex.halo.model.plane.result;

import java.io.Serializable;

public class PlaneCabinInnerInfo implements Serializable {
    /**
     * Fixed stream identifier: changing it makes instances serialized under the current value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -6093936651105547745L;

    private String abt;//航班动态ABT
    private String actiy;//当前活动编号
    private String dcity;//飞机出发起降城市三字码
    /**
     * Raw text with no parsing or format check, so comparing or sorting two values compares
     * characters, not moments in time.
     */
    private String ddate;//飞机出发起飞时间
    private int flag;
    private String fno;//航班号
    private String grade;//运价名
    /**
     * Integer only: a fractional amount has to be rounded by the caller before setPrice.
     */
    private int price;//产品价格
    private String pty;//航司品牌名
    private String rerk;//符合性
    private String stype;//状态

    public String getAbt() {
        return abt;
    }

    public String getActiy() {
        return actiy;
    }

    public String getDcity() {
        return dcity;
    }

    public String getDdate() {
        return ddate;
    }

    public int getFlag() {
        return flag;
    }

    public String getFno() {
        return fno;
    }

    public String getGrade() {
        return grade;
    }

    public int getPrice() {
        return price;
    }

    public String getPty() {
        return pty;
    }

    public String getRerk() {
        return rerk;
    }

    public String getStype() {
        return stype;
    }

    public void setAbt(String abt) {
        this.abt = abt;
    }

    public void setActiy(String actiy) {
        this.actiy = actiy;
    }

    public void setDcity(String dcity) {
        this.dcity = dcity;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFno(String fno) {
        this.fno = fno;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPty(String pty) {
        this.pty = pty;
    }

    public void setRerk(String rerk) {
        this.rerk = rerk;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }
}
