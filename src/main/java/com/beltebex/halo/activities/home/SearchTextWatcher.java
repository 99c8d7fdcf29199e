package com.beltebex.halo.activities.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refilters the city list on every change of the search text. The pending search is cancelled
 * first, so one search runs for the latest text.
 */
class SearchTextWatcher implements TextWatcher {

	final CitySettingActivity activity;

	SearchTextWatcher(CitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.handler.removeCallbacks(activity.searchTask);
		activity.handler.post(activity.searchTask);
	}
}
