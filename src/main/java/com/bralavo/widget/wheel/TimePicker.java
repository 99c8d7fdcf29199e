/*
 * Shows a time of day as side-by-side wheels for hour and minute, plus an AM/PM wheel when the
 * 24-hour flag read from the styled attributes is false. A Calendar holds the time: updateTime and
 * state restore change it, and syncSpinners then moves each wheel to the matching position.
 * getHour and getMinute read the wheels' selections, not the calendar. Wheel selections reach the
 * OnTimeChangedListener only while one is set, and saving state first copies the wheel values into
 * the calendar, then stores its time in milliseconds.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;
import android.text.format.DateUtils;

import com.bralavo.interfaces.PickerInterfaces.Listeners.OnTimeChangedListener;
import com.bralavo.interfaces.PickerInterfaces.Views.TimePickerInterface;
import com.bralavo.interfaces.WheelInterfaces.Adapters.BaseWheelAdapter;
import com.bralavo.interfaces.WheelInterfaces.Listeners.OnWheelItemSelectedListener;
import com.bralavo.interfaces.WheelInterfaces.Views.WheelViewInterface;
import com.bralavo.trial.StringGroupD;
import com.bralavo.trial.StringGroupE;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.HeaderAttributes;
import com.bralavo.trial.ColorUtils;
import com.bralavo.trial.DisplayUtils;

import java.util.Calendar;

public class TimePicker extends WheelContainer implements TimePickerInterface {
		
	/**
	 * Ids for the three wheels are resolved once, when the class loads, so each spinner kind gets
	 * its own fixed id.
	 */
	private static final int hourWheelId = DisplayUtils.getQuinaryConfigInt(StringGroupD.hourWheel);
	private static final int minuteWheelId = DisplayUtils.getQuinaryConfigInt(StringGroupD.minuteWheel);
	private static final int amPmWheelId = DisplayUtils.getQuinaryConfigInt(StringGroupD.amPmWheel);
	/**
	 * Holds the picker's time. It starts at the current time and changes through updateTime and
	 * state restore, and takes the wheels' time when state is saved.
	 */
	private final Calendar calendar = Calendar.getInstance();
	private final WheelSpinner hourSpinner, minuteSpinner;
	private WheelSpinner amPmSpinner = null;
	
	/**
	 * Shared by all wheels, so a change on any one wheel reports the whole time from the current
	 * selections.
	 */
	private OnWheelItemSelectedListener wheelListener = new OnWheelItemSelectedListener()
	{
		@Override
		public void onItemSelected(WheelViewInterface wheel, View view, int position, long id)
		{
			notifyTimeChanged();
		}
	};
	
	private OnTimeChangedListener onTimeChangedListener;
	
	/**
	 * Shared by every picker; all wheels use weightParams, so each gets an equal weight of 1 in
	 * the row.
	 */
	private static final LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.f), 
		weightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.f);
		
	final LayoutInflater inflater;
	
	static final int itemLayoutRes = DisplayUtils.getQuaternaryConfigInt(StringGroupE.wheelItem);
	
	public TimePicker(Context context) 
	{
		this(context, null);
	}
	
	public TimePicker(Context context, AttributeSet attrs) 
	{	
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		// Must run before the spinners are built, because is24Hour decides whether the AM/PM wheel
		// exists at all; the mode cannot change afterwards.
		readAttributes(context, attrs);
		
		hourSpinner = new WheelSpinner(context, attrs);
		hourSpinner.setId(hourWheelId);
		
		minuteSpinner = new WheelSpinner(context, attrs);
		minuteSpinner.setId(minuteWheelId);
		
		if (!is24Hour)
		{
			amPmSpinner = new WheelSpinner(context, attrs);
			amPmSpinner.setId(amPmWheelId);
		}
		
		// Clears the static views where two wheels meet, so only the hour wheel's left edge and
		// the last wheel's right edge carry them, matching the static-view getters and setters
		// below.
		hourSpinner.setRightStaticView(null);
		minuteSpinner.setLeftStaticView(null);
		if (amPmSpinner != null)
		{
			minuteSpinner.setRightStaticView(null);
			amPmSpinner.setLeftStaticView(null);
		}
		
		// Adds the wheels in the order hour, minute, AM/PM, then shows the calendar's current time
		// without animation.
		initWheels();
	}
	
	int textAppearance;
	private int hourColor, minuteColor, amPmColor;
	boolean is24Hour;
	/**
	 * Reads the text appearance, the three wheel colors and the 24-hour flag from one styled
	 * attribute set, then recycles the TypedArray.
	 */
	private void readAttributes(Context context, AttributeSet attrs)
	{
		HeaderAttributes attrCache = AttributeMapperCache.getMapper(HeaderAttributes.class);
		TypedArray arr = context.obtainStyledAttributes(attrs, attrCache.getIndices());
		
		textAppearance = attrCache.getThemeRes(arr);
		hourColor = attrCache.getPrimaryColor(arr);
		minuteColor = attrCache.getSecondaryColor(arr);
		amPmColor = attrCache.getAccentColor(arr);
		is24Hour = attrCache.isRounded(arr);
		
		arr.recycle();
	}
	
	/**
	 * Null-safe so the AM/PM color setter also works in 24-hour mode; the first color passed on is
	 * the given one desaturated by half.
	 */
	private static void setSpinnerColors(WheelSpinner spinner, int color)
	{
		if (spinner != null)
			spinner.setColors(ColorUtils.desaturate(color, .5f), color);
	}
	
	/**
	 * Each wheel position is the field value minus that field's minimum. At 14:05 in 24-hour mode,
	 * the hour wheel goes to 14 and the minute wheel to 5. In 12-hour mode, HOUR is 2 and AM_PM is
	 * PM (1), which matches the AM/PM adapter's positions.
	 */
	private void syncSpinners(boolean animate)
	{
    	final Calendar calendar = this.calendar; 
    	int hour = is24Hour ? Calendar.HOUR_OF_DAY : Calendar.HOUR;
    	hourSpinner.setSelection(calendar.get(hour) - calendar.getActualMinimum(hour), animate);
		minuteSpinner.setSelection(calendar.get(Calendar.MINUTE) - calendar.getActualMinimum(Calendar.MINUTE), animate);
		if (amPmSpinner != null)
			amPmSpinner.setSelection(calendar.get(Calendar.AM_PM), animate);
	}
	
	
	private void initWheels()
	{
		setupHourWheel();
		setupMinuteWheel();
		setupAmPmWheel();
		
		syncSpinners(false);
	}
	
	private void setupAmPmWheel()
	{
		if (amPmSpinner != null)
		{
			amPmSpinner.setAdapter(new AmPmAdapter(this, getContext()));
			amPmSpinner.setGravity(Gravity.CENTER);
			setAmPmWheelColor(amPmColor);
			addView(amPmSpinner, weightParams);
		}
	}

	/**
	 * In 12-hour mode the Calendar HOUR range is 0 to 11, so the wheel has 12 slots, and getItem
	 * reports slot 0 as 12 so that noon and midnight read 12. In 24-hour mode the wheel spans 0 to
	 * 23 unchanged.
	 */
	private void setupHourWheel()
	{
		final Calendar calendar = this.calendar;
		
		final int type = is24Hour ? Calendar.HOUR_OF_DAY : Calendar.HOUR;
		hourSpinner.setAdapter(new NumberAdapter(this, getContext(), 
			calendar.getActualMinimum(type), calendar.getActualMaximum(type), true)
		{
			@Override
			void styleView(TextView view)
			{
				super.styleView(view);
				//noinspection AndroidLintRtlHardcoded
				view.setPadding(view.getPaddingLeft() + 15, view.getPaddingTop(), 
					view.getPaddingRight(), view.getPaddingBottom());
				view.setGravity(Gravity.RIGHT);
			}
			
			@Override
			public Object getItem(int position)
			{
				Integer hour = (Integer) super.getItem(position);
				if (hour == 0 && !is24Hour)
					hour = 12;
				return hour;
			}
		});
		//noinspection AndroidLintRtlHardcoded
		hourSpinner.setGravity(Gravity.RIGHT);
		setHourWheelColor(hourColor);
		addView(hourSpinner, weightParams);
	}
	
	private void setupMinuteWheel()
	{
		final Calendar calendar = this.calendar;
		minuteSpinner.setAdapter(new NumberAdapter(this, getContext(), 
			calendar.getActualMinimum(Calendar.MINUTE), calendar.getActualMaximum(Calendar.MINUTE), true) 
		{
			@Override
			String format(int value)
			{
				// Pads single digits, so 5 shows as "05"; the item value itself stays 5.
				return value <= 9 ? ("0" + value) : super.format(value);
			}
		});
		minuteSpinner.setGravity(Gravity.CENTER);
		setMinuteWheelColor(minuteColor);
		addView(minuteSpinner, weightParams);
	}

	/**
	 * The wheels carry the forwarding listener only while an OnTimeChangedListener is set; setting
	 * null detaches it from every wheel.
	 */
	private void attachListeners()
	{
		final OnWheelItemSelectedListener listener;
		if (onTimeChangedListener != null)
			listener = wheelListener;
		else
			listener = null;
		
		hourSpinner.setOnWheelItemSelectedListener(listener);
		minuteSpinner.setOnWheelItemSelectedListener(listener);
		if (amPmSpinner != null)
			amPmSpinner.setOnWheelItemSelectedListener(listener);
	}
	
	/**
	 * The hour comes from getHour, so it is reported as 0 to 23 even in 12-hour mode.
	 */
	final void notifyTimeChanged()
	{
		if (onTimeChangedListener != null)
		{
			onTimeChangedListener.onTimeChanged(this, getHour(), getMinute());
		}
	}

	public int getAmPmWheelColor() 
	{
		return amPmColor;
	}

	/**
	 * Converts the hour wheel's 12-hour value to 0 to 23, treating an AM/PM item equal to
	 * Calendar.PM (1) as afternoon. With PM, 3 gives 15 and 12 stays 12; with AM, 12 gives 0 and 3
	 * stays 3. In 24-hour mode the value passes through unchanged.
	 */
	@Override
	public int getHour() 
	{
		int val = (Integer) hourSpinner.getSelectedItem();
		if (amPmSpinner != null)
		{
			int amPmVal = (Integer) amPmSpinner.getSelectedItem(); 
			val = (amPmVal == Calendar.PM) ? 
				(val < 12 ? val + 12 : val) : (val % 12);
		}
		return val;
	}

	public int getHourWheelColor() 
	{
		return hourColor;
	}

	public View getLeftStaticView() 
	{
		return hourSpinner.getLeftStaticView();
	}

	@Override
	public int getMinute() 
	{
		return (Integer) minuteSpinner.getSelectedItem();
	}

	public int getMinuteWheelColor() {
		return minuteColor;
	}

	@Override
	public OnTimeChangedListener getOnTimeChangedListener() {
		return onTimeChangedListener;
	}

	public View getRightStaticView() {
		// in 24-hour mode the minute wheel is the rightmost one
		return (amPmSpinner != null ? amPmSpinner : minuteSpinner).getRightStaticView();
	}

	@Override
	public boolean is24HourMode() {
		return is24Hour;
	}
	
	/**
	 * The cast throws ClassCastException for any state not built by onSaveInstanceState below.
	 * Restoring resets the calendar, then moves the wheels without animation.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable savedInstanceState)
	{
		__DateTimePicker_SavedState ss = (__DateTimePicker_SavedState) savedInstanceState;
		super.onRestoreInstanceState(ss.getSuperState());
		calendar.setTimeInMillis(ss.currentTimeInMillis);
		syncSpinners(false);
	}
	
	/**
	 * The calendar is not updated while the user scrolls, so the wheels' hour and minute are
	 * copied into it first; the date and seconds keep their earlier values.
	 */
	@Override
	protected Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		__DateTimePicker_SavedState ss = new __DateTimePicker_SavedState(superState);
		calendar.set(Calendar.HOUR_OF_DAY, getHour());
		calendar.set(Calendar.MINUTE, getMinute());
		ss.currentTimeInMillis = calendar.getTimeInMillis();
		return ss;
	}

	public void setAmPmWheelColor(int amPmColor)
	{
		this.amPmColor = amPmColor;
		setSpinnerColors(amPmSpinner, this.amPmColor);
	}
	
	public void setCallbackDuringFling(boolean value)
	{
		hourSpinner.setCallbackDuringFling(value);
		minuteSpinner.setCallbackDuringFling(value);
		if (amPmSpinner != null)
			amPmSpinner.setCallbackDuringFling(value);
	}

	public void setHourWheelColor(int hourColor)
	{
		this.hourColor = hourColor;
		setSpinnerColors(hourSpinner, this.hourColor);
	}

	public void setLeftStaticView(View view) 
	{
		hourSpinner.setLeftStaticView(view);
		requestLayout();
		invalidate();
	}

	public void setMinuteWheelColor(int minuteColor)
	{
		this.minuteColor = minuteColor;
		setSpinnerColors(minuteSpinner, this.minuteColor);
	}

	@Override
	public void setOnTimeChangedListener(OnTimeChangedListener listener)
	{
		this.onTimeChangedListener = listener;
		attachListeners();
	}

	public void setRightStaticView(View view) 
	{
		// in 24-hour mode the minute wheel is the rightmost one
		(amPmSpinner != null ? amPmSpinner : minuteSpinner).setRightStaticView(view);
		requestLayout();
		invalidate();
	}

	@Override
	public void updateTime(int hour, int minute)
	{
		updateTime(hour, minute, false);
	}
	
	/**
	 * Rolling by the difference sets each field without carrying into the next larger one, so the
	 * date never changes. Going from 10:50 to 9:05, HOUR_OF_DAY rolls by -1 and MINUTE by -45.
	 * Out-of-range input wraps: hour 25 starting from 10 rolls by 15 and lands on 1.
	 */
	@Override
	public void updateTime(int hour, int minute, boolean animate)
	{
		final Calendar calendar = this.calendar;
		int oldHrs = calendar.get(Calendar.HOUR_OF_DAY);
		int oldMins = calendar.get(Calendar.MINUTE);
		
		calendar.roll(Calendar.HOUR_OF_DAY, hour - oldHrs);
		calendar.roll(Calendar.MINUTE, minute - oldMins);
		syncSpinners(animate);
	}

	/**
	 * Maps wheel positions to consecutive integers starting at minValue. When cyclical, positions
	 * past the last item wrap around, so with 60 minutes, position 125 gives 5.
	 */
	@SuppressWarnings("deprecation")
	static class NumberAdapter extends BaseWheelAdapter
	{
		final TimePicker picker;
		private final boolean cyclical;
		private final Context context;
		private final int minValue, maxValue;

		NumberAdapter(TimePicker picker, Context context, int minValue, int maxValue, 
			boolean cyclical)
		{
			super();
			this.picker = picker;
			this.context = context;
			this.cyclical = cyclical;
			// Swapped bounds are put in order, so (59, 0) and (0, 59) build the same range, and
			// equal bounds give a single item.
			this.minValue = minValue < maxValue ? minValue : maxValue;
			this.maxValue =  maxValue > minValue ? maxValue : minValue; 
		}

		String format(int value)
		{
			return Integer.toString(value);
		}

		/**
		 * Called only on newly inflated views; recycled views keep their style and only get new
		 * text.
		 */
		void styleView(TextView view)
		{
			view.setTextAppearance(context, picker.textAppearance);
			view.setGravity(Gravity.CENTER);
		}

		@Override
		public int getCount() {
			return maxValue - minValue + 1;
		}

		@Override
		public Object getItem(int position) 
		{
			int index = isCyclical() ? position % getCount() : position;
			return minValue + index;
		}

		@Override
		public long getItemId(int position) 
		{
			int index = isCyclical() ? position % getCount() : position;
			return minValue + index;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView view;
			if (convertView == null)
			{
				// The item layout's root view must be a TextView, or this cast throws.
				view = (TextView) picker.inflater.inflate(TimePicker.itemLayoutRes, parent, false);
				styleView(view);
			}
			else
			{
				view = (TextView) convertView;
			}
			view.setText(format((Integer) getItem(position)));
			return view; 
		}

		@Override
		public boolean isCyclical() {
			return cyclical;
		}
	}

	/**
	 * Items are positions 0 and 1, which equal Calendar.AM and Calendar.PM, so getHour and
	 * syncSpinners use them directly. The labels are the platform's localized AM/PM strings in
	 * upper case.
	 */
	static class AmPmAdapter extends BaseWheelAdapter
	{
		private final String[] amPmLabels = {
			DateUtils.getAMPMString(Calendar.AM).toUpperCase(), 
			DateUtils.getAMPMString(Calendar.PM).toUpperCase()};

		final TimePicker picker;

		private final Context context;

		AmPmAdapter(TimePicker picker, Context context)
		{
			super();
			this.picker = picker;
			this.context = context;
		}

		@Override
		public int getCount() {
			return amPmLabels.length;
		}

		@Override
		public Object getItem(int position) 
		{
			return position;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView view;
			if (convertView == null)
			{
				view = (TextView) picker.inflater.inflate(TimePicker.itemLayoutRes, parent, false);
				view.setTextAppearance(context, picker.textAppearance);
			}
			else
			{
				view = (TextView) convertView;
			}
			// The position is used directly as an array index, so it must be 0 or 1.
			view.setText(amPmLabels[position]);
			return view; 
		}
	}
}
