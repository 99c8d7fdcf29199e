/*
 * Fetches a random joke by scraping a configured site with Jsoup. It learns the number of list
 * pages once and caches it in the "joke" preferences. It then loads a random list page and picks
 * one author entry from it.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.content.SharedPreferences;

import com.beltebex.halo.config.ConfigUtils;
import com.beltebex.halo.model.joke.JokeVO;
import com.beltebex.halo.service.HttpClient2;
import com.beltebex.halo.util.HaloUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JokeLoader {
  

	/**
	 * -1 marks a page count not yet cached; once parsed, the cached count is returned on every
	 * later call without contacting the site.
	 */
	public static int getJokeTotalPages(Activity activity,String totalUrl){
		int totalPage = -1;
		SharedPreferences sp = activity.getSharedPreferences("joke", Activity.MODE_PRIVATE);
		totalPage = sp.getInt("joke_total_page_num", -1);
		if(totalPage == -1){
			totalPage = parseJokeTotalPages(sp,totalUrl);
		}
		return totalPage;
	}
	private static int parseJokeTotalPages(SharedPreferences sp,String totalUrl){
		int total = -1;
		String totalPageBody = HttpClient2.get(totalUrl);
		Document doc = Jsoup.parse(totalPageBody);
		Elements pageEles = doc.select("a.end");
		 // The first a.end link holds the last page: an href such as "/list/57.html" is cut after
		 // the last slash to "57.html", then before the last dot to "57". An href without a slash
		 // is parsed as it stands, and a missing link or non-numeric value throws before anything
		 // is cached.
		 String pageStr =  pageEles.get(0).attr("href");
		 if(pageStr.contains("/")){
		   pageStr = pageStr.substring(pageStr.lastIndexOf("/") + 1);
		   pageStr = pageStr.substring(0, pageStr.lastIndexOf("."));
		 }
		 total = Integer.parseInt(pageStr);
		 sp.edit().putInt("joke_total_page_num",total).commit();
		 return total;
	}
	public static JokeVO loadRandomJoke(Activity activity){
		String url = ConfigUtils.getUrl("joke");
		int indexPage =HaloUtils.randomInt(getJokeTotalPages(activity,url));
		String randomUrl = url + "/list/" + indexPage +".html";
		System.out.println("goto joke url===>" + randomUrl);
		String jokeBody = HttpClient2.get(randomUrl);
		Document jokeDom = Jsoup.parse(jokeBody);
		Elements jokeDivs = jokeDom.select("div.author");
		JokeVO joke = null;
		List<JokeVO> jokes = new ArrayList<JokeVO>();
		for(Element jokeDiv : jokeDivs){
			String author = jokeDiv.select("div.authorContent a").get(0).text();
			String imgUrl = "";
			// An empty selection prints as an empty string, so imgUrl stays empty for entries
			// without an image.
			String divHtml = jokeDiv.select("div.feed-img-lists a img").toString();
			System.out.println("tmpEles====>" + divHtml);
			if(StringUtils.isNotEmpty(divHtml)){
				imgUrl = jokeDiv.select("div.feed-img-lists a img").get(0).attr("src");
			}
			joke = new JokeVO(author,imgUrl);
			jokes.add(joke);
		}
		// joke is null only when the page had no div.author entries; otherwise a randomly chosen
		// one is returned.
		if(jokes != null && jokes.size() > 0){
			joke = jokes.get(HaloUtils.randomInt(jokes.size()));
		}
		return joke;
	}
	
}
