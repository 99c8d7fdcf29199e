/*
 * Holds location readings in static fields, one set shared by the whole process.
 */
package com.beltebex.halo.model.sys;

public class GPSInfo {
public static long longitude;
public static long latitude;
public static String elevation;
public static String speech;
public static String compass;
}
