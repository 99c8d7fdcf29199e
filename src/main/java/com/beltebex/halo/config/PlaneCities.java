/*
 * Loads domestic and international flight city lists from two bundled JSON resources during class
 * initialization. Each is kept as a name-keyed map plus a list in file order. findCity resolves a
 * user-given place name against the domestic map only, first by exact name and then by substring.
 */
package com.beltebex.halo.config;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.beltebex.halo.model.plane.PlaneTextJsonVo;
import com.beltebex.halo.util.HaloUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class PlaneCities {
	public static final List<PlaneTextJsonVo> cityList = new ArrayList<PlaneTextJsonVo>();
	public static final List<PlaneTextJsonVo> internationalCityList = new ArrayList<PlaneTextJsonVo>();

	public static final Map<String, PlaneTextJsonVo> cityMap = new HashMap<String, PlaneTextJsonVo>();
	public static final Map<String, PlaneTextJsonVo> internationalCityMap = new HashMap<String, PlaneTextJsonVo>();

	static {
		String cityInfo = HaloUtils
				.readStreamSkippingComments(PlaneCities.class
						.getResourceAsStream("/assets/plane_citys/plane_citys.json"));

		String internationalCityInfo = HaloUtils
				.readStreamSkippingComments(PlaneCities.class
						.getResourceAsStream("/assets/plane_citys/plane_citys_international.json"));

		// If the content is empty, the map and list stay empty and no exception is thrown.
		parseCities(cityInfo, cityMap, cityList);

		parseCities(internationalCityInfo, internationalCityMap, internationalCityList);
	}

	/**
	 * Empty input returns null. One trailing suffix character from the listed three is stripped
	 * before lookup, so a name carrying that suffix matches the bare entry. When no exact key
	 * exists, every key containing the name is scanned and the last match in HashMap iteration
	 * order wins, so with several matches the result does not follow file order.
	 */
	public static PlaneTextJsonVo findCity(String cityName) {
		PlaneTextJsonVo city = null;
		if (StringUtils.isEmpty(cityName)) {
			return null;
		}
		
		if (cityName.endsWith("省") || cityName.endsWith("市")
				|| cityName.endsWith("县")) {
			cityName=cityName.substring(0, cityName.length()-1);
		}

		city=cityMap.get(cityName);
		
		if (city == null) {
			Set<String> keys = cityMap.keySet();
			for (String key : keys) {
				int idx=key.indexOf(cityName);
				if(idx>-1){
					city=cityMap.get(key);
				}
			}
		}
		return city;
	}

	private static void parseCities(String cityInfo, Map<String, PlaneTextJsonVo> targetMap,
			List<PlaneTextJsonVo> targetList) {
		// Expects a top-level object with a cities array. A name seen before keeps its first
		// entry, so the map and the list hold the same de-duplicated cities.
		if (!StringUtils.isEmpty(cityInfo)) {
			Gson gson = new Gson();
			JsonObject jsonObj = gson.fromJson(cityInfo, JsonObject.class);
			JsonArray jsonArray = jsonObj.getAsJsonArray("cities");
			List<PlaneTextJsonVo> planeCitys = gson.fromJson(jsonArray,
					new PlaneCityListType().getType());

			for (PlaneTextJsonVo city : planeCitys) {
				String key = city.getName();
				if (!targetMap.containsKey(key)) {
					targetMap.put(key, city);
					targetList.add(city);
				}
			}
		}
	}

	

}
