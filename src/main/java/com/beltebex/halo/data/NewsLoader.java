/*
 * Builds news lists for a search query and for front-page headlines, both as SearchNewsVO items.
 * searchNews fetches search results and falls back to loadHeadNews when there are none.
 * loadHeadNews serves headlines from PrefsCache when present; otherwise it fetches, filters and
 * converts them, then stores the converted list in that cache.
 */
package com.beltebex.halo.data;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.beltebex.halo.config.ConfigUtils;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.PrefKeys;
import com.beltebex.halo.model.news.HeadNewsVO;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.model.result.NewsResultVO;
import com.beltebex.halo.service.HttpClient2;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsLoader {
      
	public static NewsResultVO searchNews(String query){
		String title = "";
		// clearActive becomes true only when the search found nothing and headline news were
		// returned instead.
		boolean clearActive = false;
		List<SearchNewsVO> newsList = new ArrayList<SearchNewsVO>();
		try {
			String url = ConfigUtils.getUrl("url_search_news");
			String encodeQueryStr =  URLEncoder.encode(query);
			String html = HttpClient2.get(url + encodeQueryStr);
			// The response wraps the JSON in a callback call; the text between the first "(" and
			// the last ")" is kept, e.g. cb([...]) gives [...].
			if(html.contains("(")){
				html = html.substring(html.indexOf("(") + 1, html.lastIndexOf(")"));
			}
			Type type = new SearchNewsTypeToken().getType();
			newsList = new Gson().fromJson(html, type);
			String detailUrl = ConfigUtils.getUrl("url_search_news_detail");
			if(null == newsList || newsList.size() == 0){
				newsList = loadHeadNews();
				clearActive = true;
			}else{
				// Decoding the encoded query gives back the original query text, which becomes the
				// result title.
				title = URLDecoder.decode(encodeQueryStr);
				for(int i=0; i < newsList.size(); i++){
					SearchNewsVO newsItem = newsList.get(i);
					// Titles are cut to 15 characters, the time keeps only the text before its
					// first space, and image and summary are blanked.
					newsItem.setTitle(truncate(newsItem.getTitle(), 15));
					newsItem.setPtime(newsItem.getPtime().substring(0,newsItem.getPtime().indexOf(" ")));
					newsItem.setImgUrl("");
					newsItem.setNewsSummary("");
					newsItem.setImgUrl("");
					// The detail link is the configured detail prefix followed by the docid.
					newsItem.setDetailUrl(detailUrl + newsItem.getDocid().replaceAll("=", "=").replaceAll("&", "&"));
					newsList.set(i, newsItem);
				}
				System.out.println("newsLIst=====>" + new Gson().toJson(newsList));
			}
			
		} catch (JsonSyntaxException ex) {
			// A malformed JSON body makes the method return null; other exception types are not
			// caught here.
			ex.printStackTrace();
			return null;
		}
		return new NewsResultVO(newsList,"http://163.com",title,clearActive);
	}
	private static String truncate(String str,int size){
		   // Keeps at most size leading characters, e.g. a 20-character title with size 15 keeps
		   // its first 15.
		   if(str.length() > size){
			   return str.substring(0, size);
		   }else{
			   return str;
		   }
	}
	
	public static List<SearchNewsVO> loadHeadNews(){
		String cacheKey = PrefKeys.headNewsKey;
		String cachedNews = PrefsCache.getCachedString(cacheKey);
		List<SearchNewsVO> newsList = new ArrayList<SearchNewsVO>();
		if(StringUtils.isEmpty(cachedNews)){
			   // With nothing cached and location still pending, null is returned instead of a
			   // list, so callers face both null and empty results.
			   if(AppState.isLocationPending()){
		    		return null;
		    	}else{
	    		System.out.println("get 163 news from web"); 
				try {
					String url = ConfigUtils.getUrl("163_head_news");
					System.out.println("head news url====>" + url);
					String html = HttpClient2.get(url);
		
					JSONObject jobj = new JSONObject(html);
					JSONArray jarr = jobj.getJSONArray("T1348647909107");
					JSONArray expectJarr = new JSONArray();
				     	List<HeadNewsVO> voLst = new ArrayList<HeadNewsVO>();
					for(int i = 0; i < jarr.length(); i++){
						   JSONObject tmpJobj =  jarr.getJSONObject(i);
						   // Only headline items that have a url_3w field are kept before Gson
						   // maps them to HeadNewsVO.
						   if(tmpJobj.has("url_3w")){
							   expectJarr.put(tmpJobj);
						   }
					}
					Type type = new HeadNewsTypeToken().getType();
					voLst =  new Gson().fromJson(expectJarr.toString(), type);
					if(voLst != null && voLst.size() > 0){
						for(HeadNewsVO vo : voLst){
							SearchNewsVO searchNewsvo = new SearchNewsVO();
							searchNewsvo.setDocid(vo.getDocid());
							searchNewsvo.setImgUrl(vo.getImgsrc());
							// Each headline is reduced to the SearchNewsVO shape: an article link
							// built from its docid, the digest as summary, the time before its
							// first space, and the title cut to 20 characters.
							searchNewsvo.setDetailUrl("http://3g.163.com/touch/article.html?from=index&docid=" + vo.getDocid());
							searchNewsvo.setNewsSummary(vo.getDigest());
							searchNewsvo.setPtime(vo.getPtime().substring(0, vo.getPtime().indexOf(" ")));
							searchNewsvo.setTitle(truncate(vo.getTitle(),20));
							newsList.add(searchNewsvo);
						}
					}
					// The converted list is cached even when empty, so later calls read that
					// cached list instead of fetching again; a parse error skips caching and
					// returns the empty list.
					String jsonStr = new Gson().toJson(newsList);
					PrefsCache.putCachedString(cacheKey, jsonStr);
				}catch(JsonSyntaxException ex){
					ex.printStackTrace();
				}catch (JSONException e) {
					e.printStackTrace();
				}
	    	}
			
		}else{
			System.out.println("get 163 news from cache");
			Type type = new CachedNewsTypeToken().getType();
			newsList =  new Gson().fromJson(cachedNews, type);
		}
		return newsList;
	}
	  
}
