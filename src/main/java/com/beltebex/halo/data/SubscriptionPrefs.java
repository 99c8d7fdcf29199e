/*
 * Stores per-key subscription flags in one SharedPreferences file opened at class load from the
 * application context. MainApplication.getAppContext() must be available before first use. Keys
 * never set read as subscribed (true).
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltebex.halo.MainApplication;

public class SubscriptionPrefs {

	private static Context appContext = MainApplication.getAppContext();
	private static SharedPreferences subscriptionPrefs = appContext
			.getSharedPreferences("settings.subscription.vaule",
					Context.MODE_PRIVATE);

	public static void setSubscribed(Context context, String key,
			boolean isSubscribed) {
		subscriptionPrefs.edit().putBoolean(key, isSubscribed).commit();
	}

	public static boolean isSubscribed(Context context, String key) {
		return subscriptionPrefs.getBoolean(key, true);
	}
}
