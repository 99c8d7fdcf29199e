/*
 * Fetches remote search pages and turns them into lists: image URLs from a JSON blog response, app
 * entries from an HTML app list and songs from an HTML song list. Parsing uses org.json, Gson and
 * Jsoup. The image and music paths share fetchHtml with two 5 000 ms timeouts, while the app
 * search uses another HttpClient2.
 */
package com.beltebex.halo.data;

import com.google.gson.Gson;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.model.music.MusicNewVO;
import com.beltebex.halo.model.pic.DuiTangPicVO;
import com.beltebex.halo.service.HttpClient2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SearchParser {
	/**
	 * 请求堆糖图片  
	 * @param url
	 * @return
	 */
	public static List<String> parseDuiTangImages(String url) {
		// Reads data.blogs, maps it through Gson and rewrites each isrc from thumb.224 to
		// thumb.700, e.g. "a.thumb.224_0.jpg" becomes "a.thumb.700_0.jpg". Only JSONException is
		// caught, giving an empty list; other exceptions reach the caller.
		List<String> list = new ArrayList<String>();

		String src = fetchHtml(url);
		try {
			JSONObject jo = new JSONObject(src);
			JSONObject data = jo.getJSONObject("data");

			JSONArray jarr = data.getJSONArray("blogs");

			Type ListType = new DuiTangPicListType().getType();
			Gson gson = new Gson();
			List<DuiTangPicVO> picList = gson.fromJson(jarr.toString(), ListType);
			if (picList != null && picList.size() > 0) {
				for (DuiTangPicVO vo : picList) {
					String tempUrl = vo.getIsrc().replace("thumb.224",
							"thumb.700");
					list.add(tempUrl);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		 
		
		return list;
	}

	private static String fetchHtml(String url) {
		String src = HttpClient2.get(url, HttpClient2.createTimeouts(
				5 * 1000, 5 * 1000));
		return src;
	}

	 /**
	  * 请求页面查询app 
	  * @param url
	  * @param needSize
	  * @return
	  */
	public static List<SearchAppsVO>  parseAppSearch(String url,int needSize){
		// Returns at most needSize entries, and none when needSize <= 0. On any exception it
		// returns the items parsed so far, or null if the failure came before the list was
		// created.
		List<SearchAppsVO> appList = null;
		try{
			String src = com.beltebex.halo.semantic.HttpClient2.get(url );
			Document doc = Jsoup.parse(src);
			Elements appElements =  doc.select("ul.lp-app-list li");
			 
			appList = new ArrayList<SearchAppsVO>();
			 
			int index = 0;
			for(Element temp:appElements){
				//关注参数：下载链接，   图片、app名称（包含开发公司）
				
				if(index >= needSize){
					break;
				}
				 
				
				
				SearchAppsVO vo =new SearchAppsVO();
				//appImg
				Elements elements=temp.select("img.app-img2");  
				String img = elements.get(0).attr("src");
				vo.setAppImg(img);
				
				elements=temp.select("p");
				Element p = elements.get(0);
				String appName =p.select("span.apphot-tit").get(0).select("a").get(0).text();
				vo.setAppName(appName);
				
				//appUrl
				Element fallbackUrlEl = temp.select("a").get(0);
				String ajaxUrl = fallbackUrlEl.attr("href");
				vo.setAppUrl(ajaxUrl);
				appList.add(vo);
				index++;
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return appList;
	}

	
	 /**
	  * 查询歌曲
	  * @param url
	  * @return
	  */
	public static List<MusicNewVO>  parseMusicSearch(String url,String musicBaseUrl){
		  // Returns an empty list for an empty response. No exceptions are caught, so a page
		  // lacking the song list, the cover image or a song's title or author node throws to the
		  // caller.
		  List<MusicNewVO> songList =new ArrayList<MusicNewVO>();
		 String src =fetchHtml(url);
		    if(StringUtils.isNotEmpty(src)){
		      Document doc = Jsoup.parse(src);
		      Elements elements= doc.select("div.search-song-list ul");
		      Element ul=elements.get(0);
		      Elements liEles=ul.select("li");
		      elements=doc.select("div.cover-img");
		      String img = elements.get(0).select("img").get(0).attr("src");
		      System.out.println("img===>"+img);
		      int hasImgSign = 0;
		      for(Element temp:liEles){
		        elements=temp.select("span.song-title a");
		        Element titleLink=elements.get(0);
		        String title =titleLink.text(); //音频名称
		        String urlTemp =titleLink.attr("href"); //音频id
		        // Takes the href part after the last "/" and before a "#" found past index 0. E.g.
		        // "/song/123#play" gives start 6, end 9, id "123".
		        int start=0;
		        if(urlTemp.contains("/")){
		          start =urlTemp.lastIndexOf("/")+1;
		        }
		        int end =0;
		        if(urlTemp.indexOf("#")>0){
		          end =urlTemp.indexOf("#");
		        }
		        if(end!=0){
		          urlTemp=urlTemp.substring(start,end);
		        }else{
		        	urlTemp=urlTemp.substring(start);
		        }
		        String musicUrl = musicBaseUrl+urlTemp;
		        System.out.println("musicUrl===>"+musicUrl);
		        elements=temp.select("span.author_list");
		        String author = elements.get(0).attr("title");
		        MusicNewVO vo = new MusicNewVO(title,musicUrl,author);
		        // Only the first song carries the cover image URL; later songs get "".
		        if(hasImgSign==0){
		        	vo.setMusicImageUrl(img);
		        }else{
		        	vo.setMusicImageUrl("");
		        }
		        // The id is the text after the last "=" in the full URL, so with a base ending in
		        // "id=" it equals the extracted path part.
		        vo.setMusicId(musicUrl.substring(musicUrl.lastIndexOf("=")+1));
		        songList.add(vo);
		        hasImgSign++;
		        
		      }
		      System.out.println("list===>"+new Gson().toJson(songList));
		    }
		    
			return songList;

	    
	  }
}
