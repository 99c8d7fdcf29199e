/*
 * Loads help entries from bundled Chinese or English JSON assets with Gson; for the Chinese set it
 * first fills the ${contact} placeholder with a caller name taken from the call log.
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.google.gson.Gson;
import com.beltebex.halo.model.help.HelpVO;
import com.beltebex.halo.util.HaloUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HelpDataLoader {

	public static List<HelpVO> loadCnHelp(Context ctx){
		String json = HaloUtils.readAssetUtf8("HelpCnData.json", ctx);
		String name = getRecentCallerName(ctx);
		// Every ${contact} occurrence is replaced; when no caller name is found, a fixed default
		// name is used.
		json = json.replace("${contact}", StringUtils.isEmpty(name) ? "小助手" : name);
		Type type = new CnHelpTypeToken().getType();
		return  new Gson().fromJson(json, type);
	}
	public static String getRecentCallerName(Context ctx){
		Cursor c = null;
		try {
			// Any failure here ends in the catch and yields null, including a query error or an
			// empty log, where moveToLast fails and getString then throws.
			c = ctx.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
			c.moveToLast();
			// Walks from the last row backward and returns the first non-empty cached name.
			do {
				String name = c.getString(c.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
				if(!StringUtils.isEmpty(name)){
					 return name;
				}
			} while(c.moveToPrevious());
		}catch(Exception e){
			//ignore
		}finally{
			if(c != null){
				c.close();
			}
		}
		return null;
	}
	
	public static List<HelpVO> loadEnHelp(Context ctx){
		String json = HaloUtils.readAssetUtf8("HelpEnData.json", ctx);
		Type type = new EnHelpTypeToken().getType();
		return  new Gson().fromJson(json, type);
	}
	
	
}
