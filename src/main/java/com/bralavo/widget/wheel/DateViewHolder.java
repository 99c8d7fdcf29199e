/*
 * Caches a date row's weekday and date text views for reuse.
 */
package com.bralavo.widget.wheel;

import android.widget.TextView;

class DateViewHolder {
	
	final DateAdapter adapter;
	TextView weekdayView;

	TextView dateView;
	
	DateViewHolder(DateAdapter itself){
		adapter = itself;
	}
}
