/*
 * Supplies the two-item AM/PM wheel for DateTimePicker. Its labels are the platform's AM and PM
 * strings in upper case, and each row is inflated from the picker's text item layout.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.WheelInterfaces;

import java.util.Calendar;

class AmPmAdapter extends WheelInterfaces.Adapters.BaseWheelAdapter {
		final DateTimePicker picker;
		
		private final String[] amPmLabels;

		private final Context context;

		AmPmAdapter(DateTimePicker itself, Context c) {
			picker = itself;
			// Index 0 holds Calendar.AM and index 1 holds Calendar.PM, so a wheel position is also
			// the Calendar AM_PM value.
			amPmLabels = new String[] {
					DateUtils.getAMPMString(Calendar.AM).toUpperCase(),
					DateUtils.getAMPMString(Calendar.PM).toUpperCase(), };
			context = c;
		}

		@Override
		public int getCount() {
			return amPmLabels.length;
		}

		@Override
		public Object getItem(int position) {
			// The item is the index itself, which lets the picker roll AM_PM by the difference
			// from the current value.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv;
			if (convertView == null) {
				tv = (TextView) picker.inflater.inflate(DateTimePicker.textItemLayoutId,
						parent, false);
				// The text appearance is set only on fresh inflation; recycled rows keep the one
				// they already have.
				tv.setTextAppearance(context, picker.normalTextAppearance);
			} else {
				tv = (TextView) convertView;
			}
			tv.setText(amPmLabels[position]);
			return tv;
		}
	}
