package com.beltebex.halo.views.creates.impl.datetime;

import android.widget.DatePicker;

/**
 * Keeps the dialog's date text in step with the DatePicker by formatting each change into
 * dateValue and showing it.
 */
class DateChangedListener implements DatePicker.OnDateChangedListener{
	
	final DateTimeDialog host;
	
	DateChangedListener(DateTimeDialog host) {
		this.host = host;
	}
	
	@Override
	public void onDateChanged(DatePicker view, int iyear, int imonth,
			int iday) {
		// DatePicker months are zero-based, so year 2000, month 2, day 5 gives "2000-03-05".
		host.dateValue = new StringBuilder().append(iyear).append("-").append(host.padTwoDigits(imonth+1)).append("-").append(host.padTwoDigits(iday)).toString();
		host.timeText.setText(host.dateValue);
	}

}
