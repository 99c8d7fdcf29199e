/*
 * One flight in a list result: carrier, route, times and terminals as strings, plus a list of
 * PlaneCabin fare options. It sits inside PlaneListResultVo.items and holds its own cabins, so
 * serializing the outer result also serializes these items and their cabins, which requires each
 * class to be Serializable. No field is checked or derived; every getter returns exactly what its
 * setter was given.
 */
package com.beltebex.halo.model.plane.result;

import java.io.Serializable;
import java.util.List;

public class PlaneResultItem  implements Serializable {

    private static final long serialVersionUID = -4381105395136061672L;
    private String aaname;//到达城市名称
    private String airlineCode;//航空公司ID
    private String aname;//航空公司中文名
    /**
     * The setter stores the caller's list object itself and the getter hands back that same
     * reference, so changes made through either reference show up in this item.
     */
    private List<PlaneCabin> cabins;
    private String daname;//出发城市名称
    /**
     * Stored as given; this class never reads or interprets it.
     */
    private int flag;
    private String flightNo;//航班号
    private String planeType;//机型
    /**
     * Integer only, so a rate such as 87.5 cannot be held and has to be rounded by the caller
     * first.
     */
    private int puncRate;//准点率

    private String aPortCode;//到达机场三字码
    private String aTerminal;// 到达航站楼
    /**
     * Raw text, like dTime; no parsing happens here, so computing a duration from aTime and dTime
     * needs external parsing.
     */
    private String aTime;// 到达时间

    private String dPortCode;// 出发机场三字码
    private String dTerminal;// 出发航站楼
    private String dTime;// 出发时间

    public String getAaname() {
        return aaname;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAname() {
        return aname;
    }

    public List<PlaneCabin> getCabins() {
        return cabins;
    }

    public String getDaname() {
        return daname;
    }

    public int getFlag() {
        return flag;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getPlaneType() {
        return planeType;
    }

    public int getPuncRate() {
        return puncRate;
    }

    /**
     * The accessors for the a- and d-prefixed fields keep the lowercase letter right after get or
     * set, which matches the field names. Renaming them to getAPortCode style would change the
     * property name that JavaBeans introspection derives to "APortCode".
     */
    public String getaPortCode() {
        return aPortCode;
    }

    public String getaTerminal() {
        return aTerminal;
    }

    public String getaTime() {
        return aTime;
    }

    public String getdPortCode() {
        return dPortCode;
    }

    public String getdTerminal() {
        return dTerminal;
    }

    public String getdTime() {
        return dTime;
    }

    public void setAaname(String aaname) {
        this.aaname = aaname;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public void setCabins(List<PlaneCabin> cabins) {
        this.cabins = cabins;
    }

    public void setDaname(String daname) {
        this.daname = daname;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setPuncRate(int puncRate) {
        this.puncRate = puncRate;
    }

    public void setaPortCode(String aPortCode) {
        this.aPortCode = aPortCode;
    }

    public void setaTerminal(String aTerminal) {
        this.aTerminal = aTerminal;
    }

    public void setaTime(String aTime) {
        this.aTime = aTime;
    }

    public void setdPortCode(String dPortCode) {
        this.dPortCode = dPortCode;
    }

    public void setdTerminal(String dTerminal) {
        this.dTerminal = dTerminal;
    }

    public void setdTime(String dTime) {
        this.dTime = dTime;
    }
}
