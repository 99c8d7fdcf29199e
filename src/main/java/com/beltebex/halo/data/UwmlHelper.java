/*
 * Helpers for server calls: building a short device code, requesting a function code and routing a
 * reply by whether it carries a uwml tag.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.os.Build;

import com.beltebex.halo.service.SemanticClient;
import com.beltebex.halo.util.HashUtils;
import com.beltebex.halo.views.creates.impl.dispatch.ActionHandlerBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UwmlHelper {

	/**
	 * Uses the telephony id, or the Wi-Fi MAC when that is blank, and hashes it. The hash is
	 * appended to Build.PRODUCT and Build.MODEL, hashed again, and the first 10 characters are
	 * kept.
	 */
	public static String buildDeviceCode(Activity activity){
		String deviceId =  DeviceHelper.getDeviceId(activity); 
		 
		 //获取的deviceId为空时，使用wi-fi 地址
		 if(deviceId == null|| deviceId.trim().length()==0){
			 deviceId = DeviceHelper.getWifiMacAddress(activity);
		 }
		 deviceId = HashUtils.hash( deviceId);
		 String code = android.os.Build.PRODUCT +android.os.Build.MODEL +deviceId;
		 String deviceCode =  HashUtils.hash(code).substring(0,10);
		 return deviceCode;
	}
	
	/**
	 * 请求服务器，获取function_code
	 * @param key
	 * @return
	 */
	public static String fetchFunctionCode(String key){
		// A blank key or a blank response returns "" without parsing. Any failure, including a
		// missing function_code field, also yields "".
		String code = SafeStrings.trimOrEmpty(key);
		String functionCode = "";
		if("".equals(code)){
			return functionCode;
		}
		try{
			Map<String,String> postParams =
			new HashMap<String,String>();
			postParams.put("method", "info");
			postParams.put("code", code);
			postParams.put("callmethod", "getFunctionCode");
			String rsp = SemanticClient.postToDefaultUrl(postParams);

			rsp = SafeStrings.trimOrEmpty(rsp);
			if ("".equals(rsp))
				return functionCode;

			JSONObject jo = new JSONObject(rsp);
			functionCode = SafeStrings.trimOrEmpty(jo
					.getString("function_code"));
			return functionCode;
		}catch(Exception e){
			e.printStackTrace();
		}

		return functionCode;

	}
	
/**
 * Case-insensitive: text without "<uwml" goes to onMessage, and uwml text with isactivity="true"
 * goes to onReply with fallbacks. Other uwml text is dropped. info must be non-null.
 */
public static void dispatchUwml(String info,List<String> fallbacks,ActionHandlerBase ah){
		
		//处理uwml状态
		String lowerCaseInfo = info.toLowerCase();
		//1.非uwml格式字符串
		if(lowerCaseInfo.indexOf("<uwml") <0){
			ah.onMessage(info);
		}else if(lowerCaseInfo.indexOf("isactivity=\"true\"")>0){//2.包含uwml格式字符串，且isactivity为true时
			
			ah.onReply(info, fallbacks);
			
		}
		
	}
}
