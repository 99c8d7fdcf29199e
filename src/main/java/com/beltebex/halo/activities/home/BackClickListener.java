/*
 * Click listener for the city screen's return area; it finishes CitySettingActivity with its
 * result, just as the back key does.
 */
package com.beltebex.halo.activities.home;

import android.view.View;

class BackClickListener implements View.OnClickListener { 

	final CitySettingActivity activity;

	BackClickListener(CitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}
   
};
