/*
 * Wraps one private SharedPreferences file as a string cache with caller-chosen keys; a missing
 * key reads as an empty string.
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltebex.halo.MainApplication;

public class PrefsCache {
  /**
   * Set when the class loads, so MainApplication's instance must exist before first use.
   */
  private static Context appContext  = MainApplication.getInstance();
  private static SharedPreferences prefs = appContext.getSharedPreferences("com.beltebex.halo.net.result", Context.MODE_PRIVATE);
  public static String getCachedString(String key){
	  return prefs.getString(key, "");
  }
  public static void putCachedString(String key,String content){
	  // commit writes synchronously before returning.
	  prefs.edit().putString(key, content).commit();
  }
  public static void removeCachedString(String key){
	  prefs.edit().remove(key).commit();
  }
  
  
}
