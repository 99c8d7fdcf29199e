/*
 * Shows a dialog holding either a date picker (mode 0) or a time picker (any other mode), seeded
 * from an initial string or the current clock, and reports the chosen text to a ValueListener.
 * initViews creates the dialog and finds its views. onViewsReady picks the visible picker, seeds
 * the year, month, day, hour and minute fields, and shows the starting text. initLogic binds the
 * picker and finish listeners, which need those seeded fields. The listener classes write
 * dateValue and timeValue back into this object, and ConfirmClickListener reads them when the user
 * finishes.
 */
package com.beltebex.halo.views.creates.impl.datetime;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.beltebex.halo.R;
import com.beltebex.halo.util.DialogUtil;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ValueListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class DateTimeDialog extends BaseCreateView{
	
	private Activity activity;
	
	/**
	 * 0 selects date mode, and every other value selects time mode.
	 */
	int mode;
	ValueListener listener;
	
	private String initialValue;
	
	Dialog dialog;
	private Window window;
	
	private DatePicker datePicker;
	private TimePicker timePicker;
	private TextView finishButton;
	TextView timeText;
	
	/**
	 * Seed values for the pickers; month is zero-based, as Calendar counts it.
	 */
	int year, month, day, hour, minute;
	/**
	 * Formatted results, year-MM-dd and HH:mm, that stay empty until they are seeded from the
	 * initial value, built by updateDisplay, or set by a picker change.
	 */
	String dateValue, timeValue;
	
	public DateTimeDialog(Activity activity, String initialValue, int mode, ValueListener listener) {
		this.activity = activity;
		this.initialValue = initialValue;
		this.mode = mode;
		this.listener = listener;
	}
	
	private void createDialog() {
		dialog = DialogUtil.showDialog(activity, R.layout.dialog_time_setting, true, false);
		DisplayMetrics dm = HaloUtils.getDisplayMetrics(activity);
		// Full display width and two thirds of its height, so a 1080x1920 display gives 1080x1280.
		dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels * 2 / 3);
		window = dialog.getWindow();
	}

	private void bindPickerListeners() {
		// Uses the fields seeded by setupPickers, so this has to run after onViewsReady; init also
		// sets the date the picker shows.
		datePicker.init(year, month, day, new DateChangedListener(this));
		timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
		finishButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	private void initCalendar() {
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
	}
	
	private void setupPickers() {
		if (mode == 0) {
			HaloUtils.setVisibleIf(true, datePicker);
			HaloUtils.setVisibleIf(false, timePicker);
			if(StringUtils.isNotEmpty(initialValue)){
				parseInitialDate();
			}else {
				initCalendar();
			}
		} else {
			HaloUtils.setVisibleIf(false, datePicker);
			HaloUtils.setVisibleIf(true, timePicker);
			// The clock runs first so that every field holds a value, and parseInitialTime then
			// replaces only the hour and minute.
			initCalendar();
			if(StringUtils.isNotEmpty(initialValue)){
				parseInitialTime();
			}
		}
	}
	
	private void parseInitialTime() {
		// Expects "hour:minute" split on ":"; the value shows as given until the user changes the time.
		String[] result = initialValue.split(":");
		hour = Integer.parseInt(result[0]);
		minute = Integer.parseInt(result[1]);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		timeValue = initialValue;
	}
	
	private void parseInitialDate() {
		// Expects "year-month-day" split on "-". A missing part or a non-numeric part throws. The
		// month is kept zero-based, as DatePicker.init and Calendar count it, and the value shows
		// as given until the user changes the date.
		String[] result = initialValue.split("-");
		year = Integer.parseInt(result[0]);
		month = Integer.parseInt(result[1]) - 1;
		day = Integer.parseInt(result[2]);
		dateValue = initialValue;
	}
	
	private void updateDisplay() {
		if(mode != 0){
			// Time mode shows the given value, or without one the clock's hour and minute, so 7
			// and 3 become "07:03".
			timeText.setText(StringUtils.isNotEmpty(timeValue) ? timeValue : padTwoDigits(hour) + ":" + padTwoDigits(minute));
			return;
		}
		// Date mode with no initial value builds the text from today's date, adding one to the
		// zero-based month.
		if(StringUtils.isEmpty(dateValue)){
			initCalendar();
			dateValue = new StringBuilder().append(year).append("-").append(padTwoDigits(month+1)).append("-").append(padTwoDigits(day)).toString();
		}
		System.out.println("date=====>"+dateValue);
		timeText.setText(dateValue);
	}
	
	public String padTwoDigits(int i) {
		// Pads 0 to 9 with a leading zero, so 7 gives "07" and 12 gives "12".
		return (i >= 10) ? Integer.toString(i) : "0" + i;
	}
	
	@Override
	public void dismiss() {
		dialog.dismiss();
	}
	
	@Override
	public void initViews() {
		createDialog();
		// Views are looked up on the dialog window, so createDialog has to run first.
		datePicker = (DatePicker) window.findViewById(R.id.datePicker);
		timePicker = (TimePicker) window.findViewById(R.id.timePicker);
		finishButton = (TextView) window.findViewById(R.id.btn_finish);
		timeText = (TextView) window.findViewById(R.id.txt_time);
	}

	@Override
	public void onViewsReady() {
		setupPickers();
		updateDisplay();
	}

	@Override
	public void attachListeners() {
	}

	@Override
	public void initLogic() {
		bindPickerListeners();
	}
	
	@Override
	public void onFinish() {
		// Closes the dialog and then ends the hosting activity as well.
		dismiss();
		activity.finish();
	}

}
