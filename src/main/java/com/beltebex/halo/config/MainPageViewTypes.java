/*
 * Static lookup tables for the home list: action names map to list-item layouts with their adapter
 * view type numbers, and weather condition keys map to icon drawables. findViewType does a linear
 * scan of viewTypes by exact action name.
 */
package com.beltebex.halo.config;

import com.beltebex.halo.R;
import com.beltebex.halo.model.main.MainPageViewTypeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPageViewTypes {
	
	public static final Map<String,Integer> typeIndexes=new HashMap<String,Integer>();
	
	static{
		// 这里的序号只是viewType
		typeIndexes.put("topImage", 0);
		typeIndexes.put("weather", 1);
		typeIndexes.put("map", 2);
	}
	
	/**
	 * Eight entries with distinct view type numbers from -4 to 3. The action strings must match
	 * the names MainPageActions gives its cards, spelling included.
	 */
	public static final List<MainPageViewTypeVO> viewTypes=new ArrayList<MainPageViewTypeVO>();
	
	static{
		viewTypes.add(new MainPageViewTypeVO(0, R.layout.home_list_item_top, "homeTopImage"));
		viewTypes.add(new MainPageViewTypeVO(1, R.layout.home_list_item_weather, "homeWeather"));
		viewTypes.add(new MainPageViewTypeVO(-4, R.layout.home_list_item_help, "homeHelp"));
		viewTypes.add(new MainPageViewTypeVO(2, R.layout.home_list_item_map, "homeMap"));
		viewTypes.add(new MainPageViewTypeVO(3, R.layout.home_list_item_douban_active, "homeDoubanActive"));
		viewTypes.add(new MainPageViewTypeVO(-1, R.layout.list_item_news, "homeNews"));
		viewTypes.add(new MainPageViewTypeVO(-2, R.layout.home_list_item_suggestion, "homeSugguestion"));
		viewTypes.add(new MainPageViewTypeVO(-3, R.layout.home_list_item_remind, "homeRemind"));
	}

	/**
	 * Returns the first entry whose action equals the argument, or null when none does; for
	 * example, homeNearbyRecommed and homeAddMore have no entry here and yield null.
	 */
	public static MainPageViewTypeVO findViewType(String Action) {
		for (MainPageViewTypeVO viewType : viewTypes) {
			if(viewType.getAction().equals(Action)){
				return viewType;
			}
		}
		return null;
	}
	
	
	/**
	 * Keys are case-sensitive: OVERCAST is upper case while the other seven are lower case.
	 */
	public static final Map<String,Integer> weatherIcons=new HashMap<String,Integer>();
	
	/**
	 * Holds the same eight key-to-drawable pairs as weatherIcons.
	 */
	public static final Map<String,Integer> weatherIconsAlt=new HashMap<String,Integer>();
	
	static{
		weatherIcons.put("sun",R.drawable.wt_sun);
		weatherIcons.put("cloudy",R.drawable.wt_cloudy);
		weatherIcons.put("heavy_rain",R.drawable.wt_heavyrain);
		weatherIcons.put("light_rain",R.drawable.wt_lightrain);
		weatherIcons.put("lightning",R.drawable.wt_lightning);
		weatherIcons.put("OVERCAST",R.drawable.wt_overcast);
		weatherIcons.put("shower",R.drawable.wt_shower);
		weatherIcons.put("snow",R.drawable.wt_snow);
		
		weatherIconsAlt.put("heavy_rain",R.drawable.wt_heavyrain);
		weatherIconsAlt.put("light_rain",R.drawable.wt_lightrain);
		weatherIconsAlt.put("lightning",R.drawable.wt_lightning);
		weatherIconsAlt.put("cloudy",R.drawable.wt_cloudy);
		weatherIconsAlt.put("OVERCAST",R.drawable.wt_overcast);
		weatherIconsAlt.put("shower",R.drawable.wt_shower);
		weatherIconsAlt.put("snow",R.drawable.wt_snow);
		weatherIconsAlt.put("sun",R.drawable.wt_sun);
	}
	
}
