/*
 * Keeps area, code and IP strings in static fields shared by the whole process; each starts null.
 */
package com.beltebex.halo.model.sys;

public class IPArea {
public static String areaCode;
public static String areaTelCode;
public static String areaPostCode;
public static String weatherCode;
public static String ip;
public static String area;
public static String province;
public static String city;
}
