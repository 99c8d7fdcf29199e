/*
 * Static helpers that read and write string settings in the private "setting.locate.value"
 * preferences file, remove a held location listener, and test whether the configured language is
 * Chinese.
 */
package com.beltebex.halo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationUtil {
	private static LocationListener locationListener;
	public static double defaultLatitude = 53.33;
	

	public static String getLocateSetting(Context context, String key) {
		SharedPreferences pre = context.getSharedPreferences(
				"setting.locate.value", Context.MODE_PRIVATE);
		// A key that is missing reads as an empty string.
		return pre.getString(key, "");
	}

	public static void stopLocationUpdates(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// When no listener is held, nothing is removed.
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

	public static void saveLocateSetting(Context context, String key,
			String value) {
		SharedPreferences pre = context.getSharedPreferences(
				"setting.locate.value", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the value is stored before this method returns.
		pre.edit().putString(key, value).commit();
	}

	public static boolean isWithinRange(double latitude, double longitude) {
		return false;
	}

	public static boolean isChineseLocale(Context context) {
		Configuration config = context.getResources().getConfiguration();
		// Only the language code is checked, so any region of "zh" returns true.
		return config.locale.getLanguage().endsWith("zh");
	}

}
