/*
 * Static, process-wide area fields; city and areaCode are also written by LocateVO setters, so the
 * latest write wins.
 */
package com.beltebex.halo.model.map;

public class UWMLAreaInfo {

	public static String province;

	public static String city;

	public static String area;

	public static String areaPostCode;

	public static String areaTelCode;

	public static String areaCode;

	public static int longitude; // 经度

	public static int latitude; // 纬度

	public static String weatherCode;

}
