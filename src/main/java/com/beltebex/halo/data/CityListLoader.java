/*
 * Builds the city lists used for city search and filters them by keyword. US cities come from a
 * bundled JSON asset and Chinese cities from a SQLite table. Each list is stored as JSON in
 * PrefsCache and parsed back with Gson type tokens. filterCities picks a loader by
 * AppState.englishMode and matches the keyword with spaces and punctuation ignored. It sets an
 * HTML copy of each matching name with the matched characters coloured.
 */
package com.beltebex.halo.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.beltebex.halo.db.ChinaCityManager;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.main.AmericaCityVO;
import com.beltebex.halo.model.main.CityVO;
import com.beltebex.halo.util.HaloUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("DefaultLocale")
public class CityListLoader {
	/**
	 * 加载美国市区信息
	 * @return
	 */
	public static List<CityVO> loadAmericaCities(Context context){
		PrefsCache.removeCachedString("sp_america_city");
		List<AmericaCityVO> list = new ArrayList<AmericaCityVO>();
		List<CityVO> resultList = new ArrayList<CityVO>();
		String temp = PrefsCache.getCachedString("sp_america_city");
		if(StringUtils.isEmpty(temp)){
		 String src = HaloUtils.readAssetLines("AmericaCity.json", context);
		 Type ListType = new AmericaCityListType().getType();
		 Gson gson=new Gson();
		 list = gson.fromJson(src, ListType);
		 if(list!=null && list.size()>0){
			 for(AmericaCityVO vo: list){
				 CityVO cityVo = new CityVO();
				 String id = HaloUtils.randomUuid();
				 String city = vo.getCity();
				 String zone = vo.getZone();
				 // E.g. city Boston, zone MA gives name "Boston , MA", sort letter "B" and key
				 // "<uuid>_MA$Boston". city must be non-empty for substring(0, 1).
				 String name = city + " , " + zone;
				 cityVo.setCityName(name);
				 cityVo.setNameSort(city.substring(0, 1));
				 cityVo.setId(id);
				 cityVo.setSharePreferKey(id+"_"+zone+"$"+city);
				 resultList.add(cityVo );
			 }
			  PrefsCache.putCachedString("sp_america_city",new Gson().toJson(resultList));
		 }
		}else{
			 Type ListType = new CityListType().getType();
			 Gson gson=new Gson();
			 resultList = gson.fromJson(temp, ListType);
		}
		 return resultList;
	}
	public static List<CityVO> filterCities(Context context,List<CityVO>   source, String keyword) {
		List<CityVO> list = null;
		if(AppState.englishMode){
			list = loadChinaCities(context);
		}else{
			list = loadAmericaCities(context);
		}
		 
		
		// keyword must be non-null. It is lower-cased and stripped of whitespace and of , ? ! .
		// and their full-width forms, so "New York" becomes "newyork".
		keyword = keyword.toLowerCase();
		keyword = keyword.replaceAll("[\\s\\,\\?\\!\\.，。？]*", "");
		 
		if(StringUtils.isEmpty(keyword)){
			  // An empty keyword returns the whole list with every highlight cleared, so no markup
			  // from an earlier search remains.
			  for(CityVO temp:list){
				  temp.setHtmlCityName(null);
			  }
			  return list;
		}else{
			List<CityVO> prefixMatches = new ArrayList<CityVO>();
			List<CityVO> substringMatches = new ArrayList<CityVO>();
			String targetExpress = "";
			// Each letter becomes a two-case class followed by an optional run of separators. So
			// "ny" highlights "NY" in "New York , NY", and the pattern still matches when the name
			// has spaces or punctuation between the letters.
			String[] keywordArr = keyword.split("");
			for(String temp:keywordArr){
				// Skips the empty leading element that split("") yields on older Java versions.
				if("".equals(temp))continue;
				String upperCase = (temp+"").toUpperCase();
				String lowerCase = (temp+"").toLowerCase();
				String expres = temp+"";
				if(!upperCase.equals(lowerCase)){
					expres= "["+lowerCase + upperCase+"]";
				}
				targetExpress+=expres+"[\\s\\,\\?\\!\\.，。？]*";
			}
			 
			for(CityVO temp:list){
				String cityNamePinYin = temp.getCityName().toLowerCase();
				cityNamePinYin = cityNamePinYin.replaceAll("[\\s\\,\\?\\!\\.，。？]*", "");
				// Normalized names starting with the keyword are prefix matches; others containing
				// it are substring matches. The returned list has prefix matches first, each group
				// in source order.
				if(cityNamePinYin.startsWith(keyword)){
				     String target =targetExpress ;
					 // Each regex match in the original-case name is wrapped in a blue font tag.
					 String htmlCityName = temp.getCityName().replaceAll( target, "<font color=\"blue\">$0</font>");
					 temp.setHtmlCityName(htmlCityName);
					 
					  prefixMatches.add(temp);
					 continue;
				}else if(cityNamePinYin.contains(keyword)){
				     String target =targetExpress ;
					 String htmlCityName = temp.getCityName().replaceAll( target, "<font color=\"blue\">$0</font>");
					 temp.setHtmlCityName(htmlCityName);
					 
					 substringMatches.add(temp);
				} else{
					temp.setHtmlCityName(null);
				}
			}
			prefixMatches.addAll(substringMatches);
			if(prefixMatches == null || prefixMatches.size()==0){
				if(AppState.englishMode){
					loadChinaCities(context);
				}else{
					loadAmericaCities(context);
				}
			}
			list = prefixMatches;
			return list;
		}
	 }
	/**
	 * 加载中国市区信息
	 * @return
	 */
	public static List<CityVO> loadChinaCities(Context context) {
		
		List<CityVO> temp = new ArrayList<CityVO>();
		String cachedJson = PrefsCache.getCachedString("sp_china_city");
        if(StringUtils.isNotEmpty(cachedJson)){
        	Type ListType = new ChinaCityListType().getType();
			Gson gson=new Gson();
			temp = gson.fromJson(cachedJson, ListType);
			return temp;
        }
		
		ChinaCityManager dbManager = new ChinaCityManager(context);
		dbManager.open();
		dbManager.close();

		SQLiteDatabase db = null;
		db = SQLiteDatabase.openOrCreateDatabase(ChinaCityManager.dbDir + "/"
				+ "china_city_name.db", null);
		Cursor cur = db.rawQuery("SELECT * FROM T_City ORDER BY NameSort", null);

		// Rows arrive ordered by NameSort. Each gets a new random id and a share key made of the
		// id, "$" and the code CityCodeHelper gives for the name.
		for (int i = 0; i < cur.getCount(); i++) {
			cur.moveToPosition(i);
			CityVO vo = new CityVO();
			vo.setCityName(cur.getString(cur
					.getColumnIndex("CityName")));
			vo.setNameSort(cur.getString(cur
					.getColumnIndex("NameSort")));
			String id = HaloUtils.randomUuid();
			vo.setId(id);
			vo.setSharePreferKey(id+"$"+CityCodeHelper.toCityCode(vo.getCityName()));
			temp.add(vo);
		}
		
		 
		cur.close();
		db.close();
		PrefsCache.putCachedString("sp_china_city",new Gson().toJson(temp));
		return temp;
	}
	
}
