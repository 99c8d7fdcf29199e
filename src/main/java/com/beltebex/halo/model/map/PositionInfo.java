/*
 * Holds process-wide position state in static fields, each null until assigned: GPS data, UWML
 * area info and IP area.
 */
package com.beltebex.halo.model.map;

import com.beltebex.halo.model.sys.GPSInfo;
import com.beltebex.halo.model.sys.IPArea;

public class PositionInfo {

	/** GPS信息 **/
	public static GPSInfo gpsInfo = null;

	/** UWML标准地理位置信息 **/
	public static UWMLAreaInfo areaInfo = null;

	/** IPAREA标准地理位置信息 **/
	public static IPArea iparea = null;
}
