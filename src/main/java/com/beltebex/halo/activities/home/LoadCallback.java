/*
 * Receives the result of CityLoadTask and finishes setting up CitySettingActivity.
 */
package com.beltebex.halo.activities.home;

import java.util.List;

import com.beltebex.halo.model.main.CityVO;
import com.beltebex.halo.views.callback.ValueListener;

class LoadCallback implements ValueListener { 

	final CitySettingActivity activity;

	LoadCallback(CitySettingActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("all")
	@Override
	public void onValue(Object value) {
		activity.hideLoading();
		// Listeners are bound even when the load returns null; the list then stays empty and no
		// letter index is built.
		activity.bindListeners();
		if(value!=null){
			activity.cities=(List<CityVO>)value;
			// Both fields point to the same loaded list object.
			activity.allCities=activity.cities;
			activity.buildLetterIndex();
			activity.showCities(activity.cities);
		}
	}
   
};
