package com.beltebex.halo.model.contact;

/**
 * 类 描 述： PhoneInfo<br/>
 */
public class PhoneInfo {

    /** 蓝牙 Address */
    public String BTAddr;

    /** 蓝牙版本 */
    public String BTVersion;
    /** 后置摄像头info */
    public String camerainfo;
    /** cpu info */
    public String cpuInfo;
    /** deviceSoftwareVersion */
    public String deviceSoftwareVersion;
    /** displayInfo */
    public String displayInfo;
    /**
     * imeisv
     */
    public String imeisv;
    /** 前置摄像头 */
    public String frontCameraInfo;
    /** SIM卡 唯一的用户ID */
    public String imsi;
    /** 唯一的设备ID imei */
    public String imei;
    /** 手机型号 */
    public String phoneModel;
    /** 唯一的序列号 */
    public String phoneSN;
    /** 终端品牌 */
    public String phoneName;
    /** 存储卡容量 */
    public String storeSize;
    /** 内部存储容量 */
    public String romSize;
    /** 可用存储容量 */
    public String freeRomSize;
    /** 屏幕宽度 */
    public String screenWidth;
    /** 屏幕高度 */
    public String screenHeight;
    /** 内存容量 */
    public String ramSize;
    /** 可用外部存储容量 */
    public String freeStoreSize;
    /** supportCDMA */
    public boolean supportCDMA;
    /** supportGPS */
    public boolean supportGPS;
    /** supportGSM */
    public boolean supportGSM;
    /** supportWifi */
    public boolean supportWifi;
    /** WLAN MAC address */
    public String wlanMac;
    /** WIFI MAC Address */
    public String wifiAddr;
    /** 是否支持蓝牙 */
    public boolean supportBlueTooth;
    /** 支持NFC */
    public boolean supportNFC;
    /** 屏幕尺寸 */
    public String screenSize;
    /** 支持WLAN */
    public boolean supportWlan;
    /** supportAddition */
    public boolean supportAddition;

}
