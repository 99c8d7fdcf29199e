/*
 * Collects a snapshot of telephony and SIM details in one Serializable object: call state, cell
 * location and neighbouring cells, device ID and software version, network and SIM operator data,
 * phone number, subscriber ID and voicemail details. Every field has a plain getter and setter
 * with no validation or conversion. Each getter returns exactly what was last set: null for unset
 * references, 0 for unset ints and false for unset booleans.
 */
package com.beltebex.halo.model.contact;

import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 功	      能： 手机卡信息<br/>
 * 类 描 述： PhoneCardInfo<br/>
 */
public class PhoneCardInfo implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 通话状态 */
    private int callState;

    /** 设备的当前位置, 可能为null */
    private CellLocation cellLocation;

    /** 设备的软件版本号/IMEI/SV */
    private String deviceSoftwareVersion;

    /** 唯一的设备ID:GSM手机的 IMEI 和 CDMA手机的 MEID. */
    private String imei;

    /** 手机内SIM卡状况 */
    private boolean iccCard;

    /** 返回附近的蜂窝网络信息 */
    private List<NeighboringCellInfo> neighboringCellInfo;

    /** 当前注册网络的国家代码 */
    private String networkCountryIso;

    /** MCC+MNC(mobile country code 手机国家代码) */
    private String networkOperator;

    /** 当前注册的运营商名称（中国移动或中国联通） */
    private String networkOperatorName;

    /** 当前是否手机为漫游状态 */
    private boolean networkRoaming;

    /** 获取用于传输语音和数据的无线电技术 */
    private int networkType;

    /** 设备的电话号码 */
    private String phone;

    /** 手机类型 */
    private int phoneType;

    /** SIM卡的国家代码 */
    private String simCountryIso;

    /** 获取SIM卡提供的移动国家码和移动网络码.3 or 5 位的十进制数字.如果SIM卡存在的话.
     * 
     */
    private String simOperator;

    /** 服务供应商名字(例如中国联通、中国移动、AT&T、Verizon等). 如果SIM卡存在的话.
     * 
     */
    private String simOperatorName;

    /** SIM卡的序列号 */
    private String simSerialNumber;

    /** SIM卡的状态 */
    private int simState;

    /** 唯一的用户ID: 例如, IMSI(国际移动用户识别码) for a GSM phone. 需要权限: READ_PHONE_STATE */
    private String subscriberId;

    /** 语音信箱标签对应的字符串 */
    private String voiceMailAlphaTag;

    /** 语音邮件号码 */
    private String voiceMailNumber;

    /**
     * Returns the stored int code unchanged. The class maps no codes to names, so the meaning
     * follows whatever constants the caller stored.
     */
    public int getCallState() {
        return callState;
    }

    /**
     * Null when no location was set, so callers must check before use.
     */
    public CellLocation getCellLocation() {
        return cellLocation;
    }

    public String getDeviceSoftwareVersion() {
        return deviceSoftwareVersion;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object, and
     * it is null if never set.
     */
    public List<NeighboringCellInfo> getNeighboringCellInfo() {
        return neighboringCellInfo;
    }

    public String getNetworkCountryIso() {
        return networkCountryIso;
    }

    /**
     * MCC and MNC come joined in one string: the first three digits are the country code and the
     * remaining two or three the network code.
     */
    public String getNetworkOperator() {
        return networkOperator;
    }

    public String getNetworkOperatorName() {
        return networkOperatorName;
    }

    /**
     * Holds a raw int code, and an unset field also reads 0.
     */
    public int getNetworkType() {
        return networkType;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public String getSimCountryIso() {
        return simCountryIso;
    }

    /**
     * Same MCC-plus-MNC layout as getNetworkOperator.
     */
    public String getSimOperator() {
        return simOperator;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    /**
     * Defaults to 0 when never set, so an unfilled object cannot be told apart from a stored state
     * of 0.
     */
    public int getSimState() {
        return simState;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getVoiceMailAlphaTag() {
        return voiceMailAlphaTag;
    }

    public String getVoiceMailNumber() {
        return voiceMailNumber;
    }

    /**
     * False is also the default, so an object never passed to setIccCard reads as having no SIM
     * card.
     */
    public boolean isIccCard() {
        return iccCard;
    }

    /**
     * Defaults to false, so an unfilled object reads as not roaming.
     */
    public boolean isNetworkRoaming() {
        return networkRoaming;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    /**
     * Accepts null, which getCellLocation then returns as is.
     */
    public void setCellLocation(CellLocation cellLocation) {
        this.cellLocation = cellLocation;
    }

    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        this.deviceSoftwareVersion = deviceSoftwareVersion;
    }

    public void setIccCard(boolean iccCard) {
        this.iccCard = iccCard;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes show
     * through getNeighboringCellInfo.
     */
    public void setNeighboringCellInfo(List<NeighboringCellInfo> neighboringCellInfo) {
        this.neighboringCellInfo = neighboringCellInfo;
    }

    public void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
    }

    public void setNetworkRoaming(boolean networkRoaming) {
        this.networkRoaming = networkRoaming;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public void setSimState(int simState) {
        this.simState = simState;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setVoiceMailAlphaTag(String voiceMailAlphaTag) {
        this.voiceMailAlphaTag = voiceMailAlphaTag;
    }

    public void setVoiceMailNumber(String voiceMailNumber) {
        this.voiceMailNumber = voiceMailNumber;
    }

}
