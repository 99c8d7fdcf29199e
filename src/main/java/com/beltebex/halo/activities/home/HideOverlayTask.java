/*
 * Hides the letter overlay with GONE; LetterListener posts it 1500 ms after a letter touch.
 */
package com.beltebex.halo.activities.home;

import android.view.View;

class HideOverlayTask implements Runnable {

	final CitySettingActivity activity;

	HideOverlayTask(CitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.letterOverlay.setVisibility(View.GONE);
	}
   
};
