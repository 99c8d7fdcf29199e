/*
 * Provides a wheel of consecutive integers between two bounds, inflating each row from the
 * picker's text item layout. Subclasses override formatValue and styleItemView to change how a
 * value is written and how a fresh row looks.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.WheelInterfaces;

class NumberAdapter extends WheelInterfaces.Adapters.BaseWheelAdapter {
		final DateTimePicker picker;
		
		private final int minValue, maxValue;

		private final boolean cyclical;

		private final Context context;

		NumberAdapter(DateTimePicker itself, Context c, int minValue, int maxValue,
				boolean cyclic) {
			picker = itself;
			context = c;
			this.cyclical = cyclic;
			// Reversed bounds are normalized, so (11, 0) becomes 0 to 11.
			this.minValue = minValue < maxValue ? minValue : maxValue;
			this.maxValue = maxValue > minValue ? maxValue : minValue;
		}

		String formatValue(int value) {
			return Integer.toString(value);
		}

		void styleItemView(TextView tv) {
			tv.setTextAppearance(context, picker.normalTextAppearance);
			tv.setGravity(Gravity.CENTER);
		}

		@Override
		public int getCount() {
			// Both bounds are inclusive, so 0 to 59 gives 60 items.
			return maxValue - minValue + 1;
		}

		@Override
		public Object getItem(int position) {
			if (isCyclical()) {
				// Cyclic positions past the end wrap around: in a 60-item wheel, position 61 maps
				// to 1.
				position = position % getCount();
			}
			return minValue + position;
		}

		@Override
		public long getItemId(int position) {
			if (isCyclical()) {
				position = position % getCount();
			}
			return minValue + position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv;
			if (convertView == null) {
				tv = (TextView) picker.inflater.inflate(DateTimePicker.textItemLayoutId,
						parent, false);
				// Styling runs only for new rows, and recycled rows keep it.
				styleItemView(tv);
			} else {
				tv = (TextView) convertView;
			}
			// getItem is called through the override, so a subclass's mapping, such as hour 0
			// shown as 12, reaches the text.
			final Integer value = (Integer) getItem(position);
			tv.setText(formatValue(value));
			return tv;
		}

		@Override
		public boolean isCyclical() {
			return cyclical;
		}
	}
