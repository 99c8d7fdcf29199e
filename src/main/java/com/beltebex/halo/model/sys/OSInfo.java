/*
 * Static OS description; both version strings are read from android.os.Build once, at class
 * initialization, while locale and browser info start null.
 */
package com.beltebex.halo.model.sys;

import android.os.Build;

public class OSInfo {
public static String osName="ANDROID";
public static String osMainVersion=Build.VERSION.SDK;
public static String osMicroVersion=String.valueOf(Build.VERSION.SDK_INT);
public static String locale;
public static String webBrowerInfo;
public static String osEnv(String os){
	return null;
}
}
