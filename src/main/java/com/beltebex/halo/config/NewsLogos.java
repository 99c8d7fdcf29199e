/*
 * Maps news platform keys to logo drawables and falls back to the default logo.
 */
package com.beltebex.halo.config;

import com.beltebex.halo.R;

import java.util.HashMap;
import java.util.Map;

public class NewsLogos {
	public static final Map<String,Object> logos=new HashMap<String, Object>();
	
	static{
		logos.put("163_news", R.drawable.news_logo);
		logos.put("yahoo_news", R.drawable.yahoonews_logo);
	}
	
	public static int getLogoRes(String platform){
		// Values are stored as Object and cast here. A missing key, a null platform or a
		// non-positive id gives news_logo.
		Integer logoRes=(Integer)logos.get(platform);
		if(logoRes!=null&&logoRes>0){
			return logoRes;
		}
		return R.drawable.news_logo;
	}
}
