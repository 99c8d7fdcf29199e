/*
 * Parses a bundled train station table at class load into a list plus maps by name and by code,
 * and resolves place names to station codes. Records are separated by @ and fields by |.
 */
package com.beltebex.halo.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import com.beltebex.halo.util.HaloUtils;

public class TrainCities {
	public static final List<TrainCity> trainCityList = new ArrayList<TrainCity>();

	public static final Map<String, TrainCity> cityByName = new HashMap<String,TrainCity>();

	public static final Map<String, TrainCity> cityByCode = new HashMap<String,TrainCity>();

	static {
		String cityInfo = HaloUtils.readStreamSkippingComments(TrainCities.class
				.getResourceAsStream("/assets/trian_citys/trian_citys.txt"));
		parseTrainCities(cityInfo);
	}
	

	public static String getCityNameByCode(String code){
		TrainCity city=cityByCode.get(code);
		return city == null ? null : city.getName();
	}
	

	/**
	 * Returns a station code, not a name. After one trailing suffix character from the listed
	 * three is stripped, an exact name match wins; otherwise the last key containing the input, in
	 * HashMap order, supplies the code.
	 */
	public static String findCityName(String cityName) {
		String city = null;
		if (StringUtils.isEmpty(cityName)) {
			return null;
		}
		
		if (cityName.endsWith("省") || cityName.endsWith("市")
				|| cityName.endsWith("县")) {
			cityName=cityName.substring(0, cityName.length()-1);
		}

		TrainCity tc=cityByName.get(cityName);
		if(tc!=null){
			city = tc.getCode();
		}
		
		if (StringUtils.isEmpty(city)) {
			Set<String> keys = cityByName.keySet();
			for (String key : keys) {
				int idx=key.indexOf(cityName);
				if(idx>-1){
					city=cityByName.get(key).getCode();
				}
			}
		}
		
		return city;
	}

	private static void parseTrainCities(String cityInfo) {
		if (!StringUtils.isEmpty(cityInfo)) {
			String[] items = cityInfo.split("@");
			for (String item : items) {
				if(StringUtils.isEmpty(item)){
					continue;
				}
				// Each record needs at least six fields: field 1 is the name, 2 the code and 5 an
				// integer index, and field 0 is not read. A short record or a non-numeric index
				// throws during class initialization.
				String[] fields = item.split("\\|");
				int idx = Integer.parseInt(fields[5]);
				String name = fields[1];
				String code = fields[2];// 城市代码
				String column3 = fields[3];
				String column4 = fields[4];
				TrainCity city = new TrainCity(idx, name, code, column3, column4);

				trainCityList.add(city);

				// A repeated name or code overwrites the earlier map entry, while the list keeps
				// both records.
				cityByName.put(name, city);
				cityByCode.put(code, city);
			}
		}
	}
}
