/*
 * Plain serializable holder for one fare or cabin option of a flight, with no logic beyond storing
 * and returning values; PlaneResultItem keeps a list of these. Each field stays at zero, 0.0f or
 * null until its setter runs, so a price of 0 cannot be told apart from a price that was never
 * filled.
 */
package com.beltebex.halo.model.plane.result;

import java.io.Serializable;

public class PlaneCabin implements Serializable {
    /**
     * Fixed stream identifier: changing it makes instances serialized under the current value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1182786255861596133L;

    private int activityBM;//活动标记
    private int classForDisp;//舱位等级
    /**
     * Held as a float, so fractional values are binary approximations; for example 0.1f is not
     * stored exactly, and sums of discounts can drift.
     */
    private float discount;//折扣
    /**
     * Stored exactly as given; this class neither checks nor interprets the value.
     */
    private int flag;
    private String pid;//产品ID
    /**
     * Whole-number amount only: a fractional price has to be rounded or truncated by the caller
     * before setPrice.
     */
    private int price;//成人全价
    private int productType;//产品类型
    private int qty;//余票
    private int rebateAmt;//返点金额
    private String subClass;

    public int getActivityBM() {
        return activityBM;
    }

    public int getClassForDisp() {
        return classForDisp;
    }

    public float getDiscount() {
        return discount;
    }

    public int getFlag() {
        return flag;
    }

    public String getPid() {
        return pid;
    }

    public int getPrice() {
        return price;
    }

    public int getProductType() {
        return productType;
    }

    public int getQty() {
        return qty;
    }

    public int getRebateAmt() {
        return rebateAmt;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setActivityBM(int activityBM) {
        this.activityBM = activityBM;
    }

    public void setClassForDisp(int classForDisp) {
        this.classForDisp = classForDisp;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRebateAmt(int rebateAmt) {
        this.rebateAmt = rebateAmt;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }
}
