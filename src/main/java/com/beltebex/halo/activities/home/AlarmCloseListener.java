/*
 * Click listener for the alarm's close button that calls AlarmClockActivity.closeAlarm to finish
 * the screen.
 */
package com.beltebex.halo.activities.home;

import android.view.View;

class AlarmCloseListener implements View.OnClickListener { 

	final AlarmClockActivity activity;

	AlarmCloseListener(AlarmClockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeAlarm();
	}
   
};
