package com.beltebex.halo.data;

/**
 * 字符串工具类，封装一些常用的处理方法
 *
 */
public class SafeStrings {

	/**
	 * 去除字符串前后两边的空格
	 * @param val 字符串
	 * @return
	 */
	public static String trimOrEmpty(String val){
		// Null becomes "", so callers can compare with "" without a null check.
		return val == null ? "" : val.trim();
	}
}
