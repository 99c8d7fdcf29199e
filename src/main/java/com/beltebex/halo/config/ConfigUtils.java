/*
 * Holds a fixed table of service URLs, filled once at class load, and looks them up by key.
 * Several entries end with a query parameter, so callers append a search term directly.
 */
package com.beltebex.halo.config;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConfigUtils {
	public static final Map<String,String> urls=new HashMap<String,String>();
	static{
		urls.put("url_search_news", "http://3g.163.com/touch/article/search?keyWord=");
		urls.put("url_search_news_detail", "http://3g.163.com/touch/article.html?from=search&docid=");
		
		urls.put("163_head_news", "http://c.m.163.com/nc/article/headline/T1348647909107/0-20.html");
		
		urls.put("joke", "http://www.jiecao.com");
		
		urls.put("baidu_wiki_base_url", "http://wapbaike.baidu.com");
		urls.put("baidu_wiki_search_url", "http://wapbaike.baidu.com/search?word=");
		
		urls.put("baidu_search", "http://wap.baidu.com/from=844b/pu=sz%401320_1001/s?rq=&ss=110&ts=7674888&t_kt=38&sa=tb");
	}
	
	public static String getUrl(String key){
		String url=urls.get(key);
		
		// Unknown keys and keys mapped to an empty value both give "" rather than null, so callers
		// can concatenate without a null check.
		return StringUtils.isEmpty(url)?"":url;
	}
}
