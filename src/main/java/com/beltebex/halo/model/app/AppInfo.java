/*
 * Process-wide mutable static strings for app details, null until assigned.
 */
package com.beltebex.halo.model.app;

/**
 * App info
 */
public class AppInfo
{
	public static String nickName, id, version,
			systemLayoutVersion, supportLayoutVersion, asr,
			aboutURL, helpURL;
}
