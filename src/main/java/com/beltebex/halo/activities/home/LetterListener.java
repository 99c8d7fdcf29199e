/*
 * Responds to touches on the side letter bar. It scrolls the city list to the first city with the
 * touched nameSort, shows that letter in the overlay and schedules the overlay to hide.
 */
package com.beltebex.halo.activities.home;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.beltebex.halo.widget.LetterSelectListener;

class LetterListener implements LetterSelectListener { 

	final CitySettingActivity activity;

	LetterListener(CitySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String letter) {
		// Letters with no city group, or empty letters, are ignored.
		if(!StringUtils.isEmpty(letter)&&activity.letterPositions.get(letter)!=null){
			int position=activity.letterPositions.get(letter);
			activity.cityList.setSelection(position);
			activity.letterOverlay.setText(activity.sectionLetters[position]);
			activity.letterOverlay.setVisibility(View.VISIBLE);
			// Removing the pending hide before posting keeps only one hide queued, so the overlay
			// stays visible until 1500 ms after the last touch.
			activity.handler.removeCallbacks(activity.hideOverlayTask);
			activity.handler.postDelayed(activity.hideOverlayTask,1500);
		}
	}
   
};
