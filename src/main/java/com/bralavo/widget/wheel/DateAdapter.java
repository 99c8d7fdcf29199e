/*
 * Supplies one wheel row per day of a single year, each showing a weekday and a month-day label,
 * or the picker's today label. It keeps its own copy of the picker's calendar, anchored in
 * currentDate at the start of that year. Every getItem or getView call rolls the copy from that
 * anchor to the requested day, so the copy's state reflects the last position asked for. The
 * picker calls setDate whenever the selected date moves, which re-anchors it to the new year.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavo.interfaces.WheelInterfaces;
import com.bralavo.trial.ColorUtils;
import com.bralavo.trial.DisplayUtils;

import java.util.Calendar;
import java.util.Date;

import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

class DateAdapter extends WheelInterfaces.Adapters.BaseWheelAdapter {
	
	final DateTimePicker picker;

	private final Calendar calendar;

	private Date currentDate;

	private final Context context;

	DateAdapter(DateTimePicker itself, Context c, Calendar cal) {
		super();
		picker = itself;
		context = c;
		// The clone keeps the rolling done here from changing the picker's own calendar.
		calendar = (Calendar) cal.clone();
		resetToStartOfDay();
	}

	private void moveByDays(int days) {
		// Starting from the anchor each time makes a position an absolute day offset rather than a
		// step from the previous call.
		calendar.setTime(currentDate);
		// roll stays inside the year, so in a 365-day year position 365 wraps back to the first
		// day.
		calendar.roll(DAY_OF_YEAR, days);
	}

	private void styleTextView(TextView tv, int textAppearance) {
		tv.setTextAppearance(context, textAppearance);
		int color = tv.getTextColors().getDefaultColor();
		color = ColorUtils.fadeAlpha(ColorUtils.adjustBrightness(color, .25F, false), .3F);
		// getTextSize is in pixels and setTextSize(float) reads scaled units, so 32 px at density
		// 2 gives (32 - 2) / 2 = 15.
		float size = tv.getTextSize() - 2F;
		size /= DisplayUtils.getDensity();
		tv.setTextColor(color);
		tv.setTextSize(size);
	}

	// Moves the calendar to the first day of its year; item positions are day offsets from there.
	void resetToStartOfDay() {
		calendar.set(calendar.get(YEAR), calendar.getActualMinimum(MONTH),
				calendar.getActualMinimum(DAY_OF_YEAR), calendar
						.getActualMinimum(HOUR), calendar
						.getActualMinimum(MINUTE), calendar
						.getActualMinimum(SECOND));
		currentDate = calendar.getTime();
	}

	void setDate(Date date) {
		calendar.setTime(date);
		resetToStartOfDay();
	}

	@Override
	public int getCount() {
		// 365 or 366, depending on the anchored year, which is why a year change needs a data-set
		// notification.
		return calendar.getActualMaximum(DAY_OF_YEAR);
	}

	@Override
	public Object getItem(int position) {
		moveByDays(position);
		return calendar.getTime();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DateViewHolder dateViewHolder;
		if (convertView == null) {
			convertView = picker.inflater.inflate(DateTimePicker.dateItemLayoutId, parent, false);
			dateViewHolder = new DateViewHolder(this);
			dateViewHolder.weekdayView = (TextView) convertView
					.findViewById(DateTimePicker.weekdayViewId);
			dateViewHolder.dateView = (TextView) convertView
					.findViewById(DateTimePicker.dateViewId);
			convertView.setTag(dateViewHolder);
		} else {
			dateViewHolder = (DateViewHolder) convertView.getTag();
		}
		moveByDays(position);
		final Calendar calendar = DateAdapter.this.calendar;
		final TextView weekdayView = dateViewHolder.weekdayView;
		final TextView dateView = dateViewHolder.dateView;
		// After moveByDays the adapter's calendar holds this row's date, so the check is for the
		// row rather than the selection.
		final boolean isToday = DateUtils.isToday(calendar.getTimeInMillis());
		// Appearances are set on every bind because a recycled row may still carry the other
		// style.
		if (isToday) {
			styleTextView(weekdayView, picker.todayTextAppearance);
			dateView.setTextAppearance(context, picker.todayTextAppearance);
			// With the label enabled, the weekday is blanked and the date text is replaced, so the
			// formatted labels below are skipped.
			if (picker.todayLabelEnabled) {
				weekdayView.setText("");
				dateView.setText(picker.todayLabel);
				return convertView;
			}
		} else {
			styleTextView(weekdayView, picker.normalTextAppearance);
			dateView.setTextAppearance(context, picker.normalTextAppearance);
		}
		weekdayView.setText(DateFormat.format("EEE", calendar));
		dateView.setText(DateFormat.format("MMM d", calendar));
		return convertView;
	}

	@Override
	public boolean isCyclical() {
		// The wheel wraps, which matches roll wrapping day offsets within the year.
		return true;
	}

}
