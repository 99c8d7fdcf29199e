/*
 * Keeps the dialog's time text in step with the TimePicker by formatting each change into
 * timeValue and showing it.
 */
package com.beltebex.halo.views.creates.impl.datetime;

import android.widget.TimePicker;

class TimeChangedListener implements TimePicker.OnTimeChangedListener{
	
	final DateTimeDialog host;
	
	TimeChangedListener(DateTimeDialog host) {
		this.host = host;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// An hour of 9 and a minute of 5 give "09:05".
		host.timeValue = new StringBuilder().append(host.padTwoDigits(hourOfDay)).append(":").append(host.padTwoDigits(minute)).toString();
		host.timeText.setText(host.timeValue);
	}
	
}
