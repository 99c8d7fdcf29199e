/*
 * Combines four wheels (date, hour, minute and AM/PM) into one horizontal date-and-time picker
 * backed by a single Calendar. Setting a date writes that calendar, re-anchors the date adapter
 * and moves each wheel to its position. Reading the date, or dispatching after a wheel selection
 * while a listener is set, goes the other way: the calendar is rebuilt from the wheels' selected
 * items before it is read or reported. The date wheel holds only one year's days, so a year change
 * is followed by a data-set notification that lets the wheel lay out its new day count.
 */
package com.bralavo.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavo.interfaces.PickerInterfaces;
import com.bralavo.interfaces.WheelInterfaces;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorUtils;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.ResourceNames;
import com.bralavo.trial.TitleAttrBinding;

import java.util.Calendar;
import java.util.Date;

import static java.util.Calendar.AM_PM;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class DateTimePicker extends WheelContainer implements PickerInterfaces.Views.DateTimePickerInterface {

	/**
	 * Shared by the hour, minute and AM/PM wheels so they keep their natural width.
	 */
	private static final LinearLayout.LayoutParams unweightedLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);

	/**
	 * Weight 1 lets the date wheel take the width the fixed-size wheels leave.
	 */
	private static final LinearLayout.LayoutParams weightedLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

	static final int textItemLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layouts.textItem);

	static final int dateItemLayoutId = DisplayUtils.getQuaternaryConfigInt(ResourceNames.Layouts.dateItem);

	private static final int dateWheelId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.dateWheel);

	private static final int hourWheelId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.hourWheel);

	private static final int minuteWheelId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.minuteWheel);

	private static final int amPmWheelId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.amPmWheel);

	static final int weekdayViewId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.weekdayText);

	static final int dateViewId = DisplayUtils.getQuinaryConfigInt(ResourceNames.Ids.dateText);

	private static void applyWheelColor(WheelSpinner wheel, int color) {
		// Passes a desaturated variant of the color alongside the color itself.
		wheel.setColors(ColorUtils.desaturate(color, .5F), color);
	}

	/**
	 * Registered on the date adapter only while attached; re-laying out the date wheel lets it
	 * pick up a changed day count, such as 365 to 366 after a year change.
	 */
	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dateWheel.requestLayout();
		}

		@Override
		public void onInvalidated() {
			dateWheel.requestLayout();
		}
	};

	final LayoutInflater inflater;

	/**
	 * Created lazily by getCalendar and rebuilt from the wheels by syncCalendarFromWheels before
	 * it is read.
	 */
	private Calendar calendar;

	private int dateWheelColor, timeWheelColor, amPmWheelColor;

	final WheelSpinner dateWheel;

	private final WheelSpinner hourWheel;

	private final WheelSpinner minuteWheel;

	private final WheelSpinner amPmWheel;

	private PickerInterfaces.Listeners.OnDateTimeChangedListener onDateTimeChangedListener;

	/**
	 * Installed on the wheels only while a date-time listener is set, so each wheel selection
	 * leads to one dispatch.
	 */
	private WheelInterfaces.Listeners.OnWheelItemSelectedListener wheelItemSelectedListener = new WheelInterfaces.Listeners.OnWheelItemSelectedListener() {
		@Override
		public void onItemSelected(WheelInterfaces.Views.WheelViewInterface wheel,
				View selectedItemView, int position, long id) {
			dispatchDateTimeChanged();
		}
	};

	/**
	 * Appearances and today-label settings come from loadAttributes; the adapters read them when
	 * they style rows.
	 */
	int normalTextAppearance;

	int todayTextAppearance;

	boolean todayLabelEnabled;

	String todayLabel;

	private Calendar getCalendar() {
		if (calendar == null)
			calendar = Calendar.getInstance();
		return calendar;
	}

	public DateTimePicker(Context context) {
		this(context, null);
	}

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		dateWheel = new WheelSpinner(context, attrs);
		dateWheel.setId(dateWheelId);
		hourWheel = new WheelSpinner(context, attrs);
		hourWheel.setId(hourWheelId);
		minuteWheel = new WheelSpinner(context, attrs);
		minuteWheel.setId(minuteWheelId);
		amPmWheel = new WheelSpinner(context, attrs);
		amPmWheel.setId(amPmWheelId);
		// Only the outer edges keep static views, the date wheel's left and the AM/PM wheel's
		// right, and these are what getLeftStaticView and getRightStaticView expose.
		dateWheel.setRightStaticView(null);
		hourWheel.setLeftStaticView(null);
		hourWheel.setRightStaticView(null);
		minuteWheel.setLeftStaticView(null);
		minuteWheel.setRightStaticView(null);
		amPmWheel.setLeftStaticView(null);
		// Attributes must load first because initViews applies the colors and text appearances
		// they set.
		loadAttributes(context, attrs);
		initViews();
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		final TitleAttrBinding mapper = AttributeMapperCache
				.getMapper(TitleAttrBinding.class);
		final TypedArray attributes = context.obtainStyledAttributes(attrs,
				mapper.getIndices());
		normalTextAppearance = mapper.getIconId(attributes);
		todayTextAppearance = mapper.getTextAppearance(attributes);
		dateWheelColor = mapper.getTextColor2(attributes);
		timeWheelColor = mapper.getHintColor2(attributes);
		amPmWheelColor = mapper.getLinkColor(attributes);
		todayLabelEnabled = mapper.isBold(attributes);
		todayLabel = mapper.getTitle(attributes);
		// Recycling is safe here because every value has already been copied into a field.
		attributes.recycle();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (dateWheel != null) {
			// Paired with the unregister in onDetachedFromWindow, so the observer is registered
			// only while the view is attached.
			dateWheel.getAdapter().registerDataSetObserver(dataSetObserver);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (dateWheel != null) {
			dateWheel.getAdapter().unregisterDataSetObserver(dataSetObserver);
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		final __DateTimePicker_SavedState savedState = (__DateTimePicker_SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		final Calendar calendar = getCalendar();
		// Captured before the restore, so the comparison below can tell whether the date wheel's
		// day count may have changed.
		final int previousYear = calendar.get(YEAR);
		calendar.setTimeInMillis(savedState.currentTimeInMillis);
		final DateAdapter dateAdapter = (DateAdapter) dateWheel.getAdapter();
		if (dateAdapter != null) {
			dateAdapter.setDate(calendar.getTime());
		}
		// Selections are moved before the notification and without animation.
		updateWheelSelections(false);
		if (previousYear != calendar.get(YEAR) && dateAdapter != null) {
			dateAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final __DateTimePicker_SavedState state = new __DateTimePicker_SavedState(
				super.onSaveInstanceState());
		// The field is already set here because initTimeWheels called getCalendar during
		// construction.
		state.currentTimeInMillis = calendar.getTimeInMillis();
		return state;
	}

	private void updateWheelSelections(boolean animate) {
		final Calendar calendar = getCalendar();
		// Positions are offsets from each field's minimum. 3 February is day 34, so the date wheel
		// goes to 33; 3:07 PM gives hour 3, minute 7 and AM_PM 1, the PM index in AmPmAdapter.
		dateWheel.setSelection(calendar.get(DAY_OF_YEAR)
				- calendar.getActualMinimum(DAY_OF_YEAR), animate);
		hourWheel.setSelection(calendar.get(HOUR)
				- calendar.getActualMinimum(HOUR), animate);
		minuteWheel.setSelection(calendar.get(MINUTE)
				- calendar.getActualMinimum(MINUTE), animate);
		amPmWheel.setSelection(calendar.get(AM_PM), animate);
	}

	private void initViews() {
		// This order places the wheels left to right as date, hour, minute, AM/PM, and selections
		// are set only after every adapter exists.
		initDateWheel();
		initTimeWheels();
		initAmPmWheel();
		updateWheelSelections(false);
	}

	private void initAmPmWheel() {
		amPmWheel.setAdapter(new AmPmAdapter(this, getContext()));
		amPmWheel.setGravity(Gravity.CENTER);
		setAmPmWheelColor(amPmWheelColor);
		addView(amPmWheel, unweightedLayoutParams);
	}

	private void initTimeWheels() {
		final Calendar calendar = getCalendar();
		// In a Gregorian calendar HOUR spans 0 to 11, so the hour wheel has twelve cyclic
		// positions.
		hourWheel.setAdapter(new NumberAdapter(this, getContext(),
				calendar.getActualMinimum(HOUR), calendar
						.getActualMaximum(HOUR), true) {
			@Override
			void styleItemView(TextView tv) {
				super.styleItemView(tv);
				// Adds 15 pixels to the layout's own left padding of the right-aligned hour text.
				tv.setPadding(tv.getPaddingLeft() + 15, tv.getPaddingTop(), tv
						.getPaddingRight(), tv.getPaddingBottom());
				tv.setGravity(Gravity.RIGHT);
			}

			// Hour 0 of the 12-hour clock is shown as 12.
			@Override
			public Object getItem(int position) {
				final Integer hour = (Integer) super.getItem(position);
				return hour == 0 ? 12 : hour;
			}
		});
		hourWheel.setGravity(Gravity.RIGHT);
		minuteWheel.setAdapter(new NumberAdapter(this, getContext(), calendar
				.getActualMinimum(MINUTE), calendar.getActualMaximum(MINUTE),
				true) {
			@Override
			String formatValue(int value) {
				// Pads single digits, so 5 becomes 05 while 12 stays 12.
				return value <= 9 ? "0" + value : super.formatValue(value);
			}
		});
		minuteWheel.setGravity(Gravity.CENTER);
		setTimeWheelColor(timeWheelColor);
		addView(hourWheel, unweightedLayoutParams);
		addView(minuteWheel, unweightedLayoutParams);
	}

	private void initDateWheel() {
		final DateAdapter dateAdapter = new DateAdapter(this, getContext(),
				getCalendar());
		dateWheel.setAdapter(dateAdapter);
		dateWheel.setGravity(Gravity.LEFT);
		addView(dateWheel, weightedLayoutParams);
		setDateWheelColor(dateWheelColor);
	}

	public int getAmPmWheelColor() {
		return amPmWheelColor;
	}

	public int getDateWheelColor() {
		return dateWheelColor;
	}

	public View getLeftStaticView() {
		return dateWheel.getLeftStaticView();
	}

	@Override
	public PickerInterfaces.Listeners.OnDateTimeChangedListener getOnDateTimeChangedListener() {
		return onDateTimeChangedListener;
	}

	public View getRightStaticView() {
		return amPmWheel.getRightStaticView();
	}

	@Override
	public Date getSelectedDate() {
		// Syncing first makes the result follow the wheels rather than the last value written to
		// the calendar.
		syncCalendarFromWheels();
		return getCalendar().getTime();
	}
	
	public int getTimeWheelColor() {
		return timeWheelColor;
	}
	
	public void setAmPmWheelColor(int color) {
		amPmWheelColor = color;
		applyWheelColor(amPmWheel, amPmWheelColor);
	}
	
	public void setCallbackDuringFling(boolean callbackDuringFling) {
		dateWheel.setCallbackDuringFling(callbackDuringFling);
		hourWheel.setCallbackDuringFling(callbackDuringFling);
		minuteWheel.setCallbackDuringFling(callbackDuringFling);
		amPmWheel.setCallbackDuringFling(callbackDuringFling);
	}
	
	public void setDateWheelColor(int color) {
		dateWheelColor = color;
		applyWheelColor(dateWheel, dateWheelColor);
	}

	public void setLeftStaticView(View leftStaticView) {
		// Layout and redraw are requested because the static view changes what the picker must
		// measure and draw.
		dateWheel.setLeftStaticView(leftStaticView);
		requestLayout();
		invalidate();
	}

	@Override
	public void setOnDateTimeChangedListener(
			PickerInterfaces.Listeners.OnDateTimeChangedListener onDateTimeChangedListener) {
		this.onDateTimeChangedListener = onDateTimeChangedListener;
		updateWheelListeners();
	}

	public void setRightStaticView(View rightStaticView) {
		amPmWheel.setRightStaticView(rightStaticView);
		requestLayout();
		invalidate();
	}

	@Override
	public void setSelectedDate(Date date) {
		setSelectedDate(date, false);
	}

	@Override
	public void setSelectedDate(Date date, boolean animate) {
		// An unchanged date returns early, with no listener call. getSelectedDate also syncs the
		// calendar from the wheels before the year is read below.
		if (!date.equals(getSelectedDate())) {
			final Calendar calendar = getCalendar();
			// The year before the change; comparing it with the year after setTime decides whether
			// the date wheel's day count needs refreshing.
			final int convertedYear = calendar.get(YEAR);
			calendar.setTime(date);
			final DateAdapter dateAdapter = (DateAdapter) dateWheel
					.getAdapter();
			if (dateAdapter != null) {
				dateAdapter.setDate(calendar.getTime());
			}
			final boolean yearChanged = convertedYear != calendar.get(YEAR);
			// Animation is dropped on a year change because the date wheel's items are about to be
			// rebuilt for another year.
			updateWheelSelections(animate && !yearChanged);
			dispatchDateTimeChanged();
			if (yearChanged && dateAdapter != null) {
				dateAdapter.notifyDataSetChanged();
			}
		}
	}

	public void setTimeWheelColor(int color) {
		timeWheelColor = color;
		applyWheelColor(hourWheel, timeWheelColor);
		applyWheelColor(minuteWheel, timeWheelColor);
	}

	private void syncCalendarFromWheels() {
		// The date item sits at the start of its day, because DateAdapter rolls from an anchor
		// whose hour, minute and second were set to their minimums.
		final Date date = (Date) dateWheel.getSelectedItem();
		final int hour = (Integer) hourWheel.getSelectedItem();
		final int minute = (Integer) minuteWheel.getSelectedItem();
		final int amPm = (Integer) amPmWheel.getSelectedItem();
		final Calendar calendar = getCalendar();
		calendar.setTime(date);
		// roll changes one field without carrying into the next, so time edits never move the
		// date. The hour item 12 from position 0 still works: with the calendar at hour 5, rolling
		// by 7 wraps within 0 to 11 to hour 0.
		calendar.roll(HOUR, hour - calendar.get(HOUR));
		calendar.roll(MINUTE, minute - calendar.get(MINUTE));
		// AM_PM is 0 or 1, so this rolls by -1, 0 or 1 and switches halves without changing the
		// day.
		calendar.roll(AM_PM, amPm - calendar.get(AM_PM));
	}

	private void updateWheelListeners() {
		// A null listener detaches the wheel callbacks, so no dispatch runs while no listener is
		// set.
		final WheelInterfaces.Listeners.OnWheelItemSelectedListener listener = onDateTimeChangedListener != null ? wheelItemSelectedListener
				: null;
		dateWheel.setOnWheelItemSelectedListener(listener);
		hourWheel.setOnWheelItemSelectedListener(listener);
		minuteWheel.setOnWheelItemSelectedListener(listener);
		amPmWheel.setOnWheelItemSelectedListener(listener);
	}

	final void dispatchDateTimeChanged() {
		if (onDateTimeChangedListener != null) {
			syncCalendarFromWheels();
			final Calendar calendar = getCalendar();
			final int year = calendar.get(YEAR);
			final int month = calendar.get(MONTH);
			final int day = calendar.get(DAY_OF_MONTH);
			// Reported as HOUR_OF_DAY, so 3 PM arrives as 15. MONTH is Calendar's zero-based
			// month, so March arrives as 2.
			final int hour = calendar.get(HOUR_OF_DAY);
			final int minute = calendar.get(MINUTE);
			onDateTimeChangedListener.onDateTimeChanged(this, year, month, day,
					hour, minute);
		}
	}

}
