/*
 * Static device helpers: finding a launchable installed app by its label, reading and caching the
 * Wi-Fi MAC address, and removing punctuation from text. They also check external storage, read
 * the telephony device id and replace one emoticon. The methods share no state; only the MAC
 * lookup persists its result, in SharedPreferences.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

import java.util.List;

public class DeviceHelper {

	/**
	 * Returns the package name of the first installed app whose label equals label exactly,
	 * skipping blank labels and this app's own name. Returns null when label is blank, nothing
	 * matches or the match has no launch intent.
	 */
	public static String findPackageByLabel(Activity activity,String label){
		if(label == null || label.trim().length() == 0)return null;
        PackageManager packageManager = activity.getPackageManager();
        // 查询设备上所有已安装的应用程序
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        String appName = HaloUtils.getStringResource(activity, R.string.app_name);
        String packageName = null;
       
        for (PackageInfo packageInfo : packageInfos){
        	String valLabel = packageInfo.applicationInfo.
        			loadLabel(activity.getPackageManager()).toString();
        	
        	if(valLabel== null || valLabel.trim().length() == 0)continue;
        	if(valLabel.equals(appName))continue;
        	
        	if(valLabel.equals(label)){
        		packageName = packageInfo.packageName.trim();
        		break;
        	}
        }
        
        
        if(packageName != null){
        	Intent mainIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName );
        	if(mainIntent == null)packageName = null;
        }
       
        return packageName;
		
	}
	
	/**
	 * Returns the cached MAC from WIFI_MAC_SHARED when it is non-blank. Otherwise Wi-Fi is
	 * switched on, only if it was off, just long enough to read the connection info, then off
	 * again. The address is stored for later calls.
	 */
	public static String getWifiMacAddress(Context context){
		SharedPreferences pref = 
				context.getSharedPreferences("WIFI_MAC_SHARED", context.MODE_PRIVATE);
		String mac = pref.getString("WIFI_MAC_CONTENT", null);
		if(mac != null && mac.trim().length() != 0)return mac;
		
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		boolean isWifiEnable = wm.isWifiEnabled();
		if(!isWifiEnable){
			wm.setWifiEnabled(true);
			wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		}
         WifiInfo info = wm.getConnectionInfo();
         if(!isWifiEnable)wm.setWifiEnabled(false);
         
         
         mac = info.getMacAddress();
         SharedPreferences.Editor editor = pref.edit();
         editor.putString("WIFI_MAC_CONTENT", mac);
         editor.commit();
         return mac;
	}
	
	/**
	 * Returns "" for null or blank input. Otherwise it removes each listed ASCII and full-width
	 * mark and trims, e.g. "Hi, there!" gives "Hi there".
	 */
	public static String stripPunctuation(String txt){
		if(txt == null ||txt.trim().length() ==0)return "";
		return  txt.replace("?", "").replace("。", "")
		.replace(".", "")
		.replace("!", "")
		.replace(":", "")
		.replace(";", "")
		.replace("\"", "")
		.replace(",", "")
		.replace("？", "")
		.replace("；", "")
		.replace("：", "")
		.replace("，", "")
		.replace(",", "")
		.replace("！", "")
		.replace("!", "")
		.replace("”", "")
		.replace("“", "")
		.replace("，", "")
		.replace("‘", "")
		.replace("’", "")
		.replace("、", "")
		.replace("~", "")
		.replace("&", "")
		.replace("#", "")
		.replace("^", "")
		.replace("\\", "")
		.replace("|", "")
		.replace("*", "")
		.trim();
	}
	
	public static boolean isSdCardMounted(){
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);	
	}
	
	/*获取DeviceId需要android.permission.READ_PHONE_STATE权限*/
	public static String getDeviceId(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId(); //获取智能设备唯一编号
	}
	
	/**
	 * txt must be non-null; each "^_^" is replaced with "hehe".
	 */
	public static String replaceSmiley(String txt){
		return txt.replace("^_^","hehe");
	}
	
}
