package com.beltebex.halo.activities.home;

import com.beltebex.halo.data.CityListLoader;
import com.beltebex.halo.model.main.CityVO;

import java.util.List;

/**
 * Refilters allCities by the current search text, then rewrites cities in place, indexes their
 * letters again and notifies cityAdapter instead of building a new one.
 */
class CitySearchTask implements Runnable {

	final CitySettingActivity activity;

	CitySearchTask(CitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<CityVO> cities=CityListLoader.filterCities(activity, activity.allCities, activity.searchInput.getText().toString());
		activity.cities.clear();
		activity.cities.addAll(cities);
		activity.buildLetterIndex();
		activity.cityAdapter.notifyDataSetChanged();
	}
   
};
