/*
 * Handles a tap on a city row. It reads the CityVO from the list adapter, shows the full name as
 * the current city and sets sp_auto_locate_city to "1". It then stores the name, cut at its first
 * comma, under a key chosen by AppState.englishMode.
 */
package com.beltebex.halo.activities.home;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.main.CityVO;
import com.beltebex.halo.util.LocationUtil;

class CityClickListener implements AdapterView.OnItemClickListener {

	final CitySettingActivity activity;

	CityClickListener(CitySettingActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("all")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		CityVO city=(CityVO)activity.cityList.getAdapter().getItem(position);
		String cityName=city.getCityName().trim();
		// Example: "Springfield, IL" is stored as "Springfield", while the label shows the full
		// "Springfield, IL".
		if(cityName.contains(",")){
			cityName=cityName.substring(0,cityName.indexOf(",")).trim();
		}
		LocationUtil.saveLocateSetting(activity,"sp_auto_locate_city","1");
		activity.currentCityView.setText(city.getCityName());
		// This key pairing matches restoreCurrentCity, which reads the cn key in englishMode, so
		// the saved name is what the screen shows on its next start.
		if(AppState.englishMode){
			LocationUtil.saveLocateSetting(activity,"sp_last_locate_cn_city",cityName);
		} else {
			LocationUtil.saveLocateSetting(activity,"sp_last_locate_en_city",cityName);
		}
	}
   
};
