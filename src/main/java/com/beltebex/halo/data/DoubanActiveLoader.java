/*
 * Scrapes a weekly event list page into DoubanActiveVO items and caches them per day, as JSON, in
 * the "douban" SharedPreferences file. getDoubanActives reads today's entry first and fetches only
 * on a miss. It then writes whatever the fetch returned back under the same day key.
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.douban.DoubanActiveVO;
import com.beltebex.halo.util.HaloUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DoubanActiveLoader {
	/**
	 * Returns null if the request or parse fails before the list is created, otherwise the items
	 * parsed so far. An entry missing the image, title link, time or meta node throws and is
	 * skipped by the inner catch.
	 */
	private static List<DoubanActiveVO> fetchDoubanActives(){
		List<DoubanActiveVO> list = null;
		String targetUrl = "http://shanghai.douban.com/events/week-all";
		try{
			String src = com.beltebex.halo.semantic.HttpClient2.get( targetUrl );
			Document document = Jsoup.parse(src);
			Elements elements =  document.select("ul.events-list li.list-entry");
			list = new ArrayList<DoubanActiveVO>();
			 
			for(Element itemEl:elements){
				try{
					String picUrl ="";
					String usTitle = "";
					String timeDesc = "";
					String region = "";
					String activeUrl = "";
					
					//轮播图片
					Elements selected = itemEl.select("div.pic a img");
					picUrl = selected.first().attr("data-lazy");
					System.out.println("picUrl===>"+picUrl);
					//活动title
					selected = itemEl.select("div.title a");
					if(selected != null){
						 Element temp =  selected.first();
						usTitle = temp.attr("title");
						activeUrl = temp.attr("href");
						timeDesc = itemEl.select("li.event-time").text().replaceAll(" ", "");
						region = itemEl.select("li meta").first().attr("content").replaceAll(" ", "");
					}else{
						continue;
					}
					 
				    DoubanActiveVO vo = new DoubanActiveVO(picUrl,usTitle,timeDesc,region,activeUrl );
				    list.add(vo);
				    
				}catch(Exception e){}
				
			}
			
			System.out.println("list====>"+new Gson().toJson(list));
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * The cache is keyed by formatted date. Null or an empty cached list counts as a miss, and a
	 * fresh fetch happens only while online (AppState.isLocationPending() is false); otherwise it
	 * returns null.
	 */
	public static List<DoubanActiveVO> getDoubanActives(Context context) {
		
		List<DoubanActiveVO> temp = loadCachedDoubanActives(context);
		if(temp == null || temp.size()==0){//缓存中没有数据
			if(!AppState.isLocationPending()){
				//查找数据
				temp = fetchDoubanActives();
				 // A null or empty fetch is saved as "", so the next call on the same day misses
				 // again and refetches.
				 saveDoubanActives(context, temp);
			}else{
				temp = null;
			}
		}
		
		return temp;
	}
	
	private static void saveDoubanActives(Context context,List<DoubanActiveVO> items){
		
		SharedPreferences pref = 
				context.getSharedPreferences("douban", context.MODE_PRIVATE);
		 
		String key = buildDoubanKey();
		String json = "";
		if(items == null || items.size() ==0){
			json = "";
		}else{
			json = new Gson().toJson(items);
		}
		pref.edit().putString(key,json).commit();
		 
	 }

	/**
	 * One key per calendar day, "douban_actives_" plus the yyyy-MM-dd date, so entries stored on
	 * earlier days are never read.
	 */
	private static String buildDoubanKey() {
		String key = HaloUtils.formatDate("yyyy-MM-dd");
		key = "douban_actives_"+key;
		return key;
	}

	/**
	 * Returns an empty list when today's key is absent or empty, which getDoubanActives treats as
	 * a miss.
	 */
	private static List<DoubanActiveVO> loadCachedDoubanActives(Context context) {
		
		 SharedPreferences pref =
				 context.getSharedPreferences("douban", context.MODE_PRIVATE);
		 String key = buildDoubanKey();
		 System.out.println("key====>"+key);
		 String json = pref.getString(key, "");
		 List<DoubanActiveVO> result = new ArrayList<DoubanActiveVO>();
		 if(!StringUtils.isEmpty(json )){
			  
				  Type ListType = new DoubanActiveListType().getType();
				  result = new Gson().fromJson(json, ListType);
				 
		 }
		 return result;
	}
	 
}
