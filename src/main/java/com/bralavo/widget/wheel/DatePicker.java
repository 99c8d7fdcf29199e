/*
 * Shows a date as three wheel spinners for day, month and year, laid out in an order read from XML
 * and all backed by one shared Calendar. Wheel selections go through a single selection listener
 * that updates the calendar. updateDate and state restore write the calendar first, then move the
 * wheels to match through syncSpinners. When the year or month changes, the day adapter's
 * data-changed notification reaches a DateDataObserver, which resizes the day range. The date
 * listener then gets the wheels' selected values.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bralavo.interfaces.PickerInterfaces;
import com.bralavo.interfaces.WheelInterfaces;
import com.bralavo.trial.AttributeMapperCache;
import com.bralavo.trial.ColorUtils;
import com.bralavo.trial.DisplayUtils;
import com.bralavo.trial.IndexedRangeAttrBinding;
import com.bralavo.trial.StringGroupD;
import com.bralavo.trial.StringGroupE;

import java.util.Calendar;

public class DatePicker extends WheelContainer implements PickerInterfaces.Views.DatePickerInterface {


    /**
     * The adapters use this inflater to build their rows.
     */
    final LayoutInflater inflater;
    final WheelSpinner dayWheel;
    final WheelSpinner monthWheel;
    final WheelSpinner yearWheel;
    /**
     * The row layout that every adapter inflates in getView.
     */
    static final int itemLayout = DisplayUtils.getQuaternaryConfigInt(StringGroupE.day_list_item);
    private static final int dayWheelId = DisplayUtils.getQuinaryConfigInt(StringGroupD.day_wheel);
    private static final int monthWheelId = DisplayUtils.getQuinaryConfigInt(StringGroupD.month_wheel);
    private static final int yearWheelId = DisplayUtils.getQuinaryConfigInt(StringGroupD.year_wheel);

    /**
     * Text appearance for every row; todayTextStyle replaces it on the row that matches the
     * current date.
     */
    int textStyle;

    int todayTextStyle;
    private int dayWheelColor;
    private int monthWheelColor;
    private int yearWheelColor;
    /**
     * Wheel order: 1 gives month, day, year; 2 gives year, month, day; any other value gives day,
     * month, year.
     */
    private int layoutOrder;

    private Calendar calendar;
    private PickerInterfaces.Listeners.OnDateChangedListener onDateChangedListener;

    /**
     * A scratch calendar that the adapters reset to the current time for each row they style, kept
     * apart from the selected date in calendar.
     */
    final Calendar todayCalendar = Calendar.getInstance();

    public DatePicker(Context context) {
        this(context, null);
    }

    /**
     * The wheels must exist before readAttributes and setupWheels run, because setup gives them
     * adapters, colours and listeners and adds them to this container.
     */
    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        dayWheel = new WheelSpinner(context, attrs);
        dayWheel.setId(dayWheelId);
        monthWheel = new WheelSpinner(context, attrs);
        monthWheel.setId(monthWheelId);
        yearWheel = new WheelSpinner(context, attrs);
        yearWheel.setId(yearWheelId);
        readAttributes(context, attrs);
        setupWheels();

    }

    /**
     * Writes a date into the shared calendar and does nothing when all three values match the
     * current ones. The default lenient Calendar carries an overflowing day into the next month:
     * year 2023, month 1, day 31 becomes March 3. That changes the month, so the day range is
     * refreshed as well.
     */
    private void applyDate(int year, int monthOfYear, int dayOfMonth, boolean wheelChanged) {
        boolean legalChange;
        Calendar c = getCalendar();
        int oldYear = c.get(Calendar.YEAR);
        int oldMonth = c.get(Calendar.MONTH);
        int oldDay = c.get(Calendar.DATE);
        legalChange = oldYear != year || oldMonth != monthOfYear || oldDay != dayOfMonth;
        if (legalChange) {
            c.set(year, monthOfYear, dayOfMonth);
            // the day range only has to be refreshed when year or month actually changed
            boolean onlyDayChanged = c.get(Calendar.YEAR) == oldYear && c.get(Calendar.MONTH) == oldMonth;
            if (!onlyDayChanged) {
                BaseAdapter adapter = (BaseAdapter) dayWheel.getAdapter();
                if (adapter != null) {
                    // If DateDataObserver is registered, this makes it resize the day adapter and
                    // reselect the day.
                    adapter.notifyDataSetChanged();
                }
            }
            // This runs after the notification so that the day index is set against the resized
            // range.
            syncSpinners(wheelChanged);
            notifyDateChanged();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // read attributes from xml
        IndexedRangeAttrBinding mapperClass = AttributeMapperCache.getMapper(IndexedRangeAttrBinding.class);
        // The indices come from the cached mapper, and the typed array is recycled once all six
        // values are copied out.
        TypedArray a = context.obtainStyledAttributes(attrs, mapperClass.getIndices());
        textStyle = mapperClass.getStyleId(a);
        todayTextStyle = mapperClass.getThemeId(a);
        dayWheelColor = mapperClass.getMinValue(a);
        monthWheelColor = mapperClass.getMaxValue(a);
        yearWheelColor = mapperClass.getStep(a);
        layoutOrder = mapperClass.getOrientation(a);
        a.recycle();
    }

    @Override
    public int getDayOfMonth() {
        // Items are boxed Integers from SpinnerAdapter2.getItem, so this returns the day number
        // itself, not a row index.
        return (Integer) dayWheel.getSelectedItem();
    }

    @Override
    public int getMonth() {
        // A zero-based Calendar month value, because the month adapter spans the calendar's MONTH
        // minimum to maximum.
        return (Integer) monthWheel.getSelectedItem();
    }

    @Override
    public int getYear() {
        return (Integer) yearWheel.getSelectedItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag keeps registration paired. setupDayWheel registers at construction, so the
        // first attach skips, and a detach followed by a reattach registers exactly once again.
        if (dayWheel != null && dayObserverRegistered) {
            dayWheel.getAdapter().unregisterDataSetObserver(dataSetObserver);
            dayObserverRegistered = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (dayWheel != null && !dayObserverRegistered && dayWheel.getAdapter() != null) {
            dayWheel.getAdapter().registerDataSetObserver(dataSetObserver);
            dayObserverRegistered = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The calendar is set from the saved millis before the day adapter is notified, so the
        // observer computes the day range for the restored month.
        __DateTimePicker_SavedState ss = (__DateTimePicker_SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(ss.currentTimeInMillis);
        BaseAdapter dayAdapter = (BaseAdapter) dayWheel.getAdapter();
        if (dayAdapter != null) {
            dayAdapter.notifyDataSetChanged();
        }
        // Passes false to each wheel's setSelection, as the initial setup does.
        syncSpinners(false);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        __DateTimePicker_SavedState ss = new __DateTimePicker_SavedState(superState);
        Calendar calendar = getCalendar();
        // Copies the wheels' current values into the calendar so the saved millis match what is
        // shown; the time of day stays as the calendar held it.
        calendar.set(getYear(), getMonth(), getDayOfMonth());
        long currentTimeInMillis = calendar.getTimeInMillis();
        ss.currentTimeInMillis = currentTimeInMillis;
        return ss;

    }

    /**
     * Applies to all three wheels; setupWheels turns it off.
     */
    public void setCallbackDuringFling(boolean callbackDuringFling) {
        dayWheel.setCallbackDuringFling(callbackDuringFling);
        monthWheel.setCallbackDuringFling(callbackDuringFling);
        yearWheel.setCallbackDuringFling(callbackDuringFling);
    }

    public int getDayWheelColor() {
        return dayWheelColor;
    }

    public void setDayWheelColor(int dayWheelColor) {
        this.dayWheelColor = dayWheelColor;
        setSpinnerColor(dayWheel, this.dayWheelColor);
    }

    /**
     * Static views belong to the outermost wheel in the current order. For an order outside 0 to 2
     * there is no leftmost wheel, and this returns null.
     */
    public View getLeftStaticView() {
        WheelSpinner left = getLeftmostSpinner();
        return left != null ? left.getLeftStaticView() : null;
    }

    /**
     * Does nothing when getLeftmostSpinner finds no wheel.
     */
    public void setLeftStaticView(View leftStaticView) {
        WheelSpinner left = getLeftmostSpinner();
        if (left != null) {
            left.setLeftStaticView(leftStaticView);
            requestLayout();
            invalidate();
        }
    }

    public int getMonthWheelColor() {
        return monthWheelColor;
    }

    public void setMonthWheelColor(int monthWheelColor) {
        this.monthWheelColor = monthWheelColor;
        setSpinnerColor(monthWheel, monthWheelColor);
    }


    public View getRightStaticView() {
        WheelSpinner right = getRightmostSpinner();
        return right != null ? right.getRightStaticView() : null;
    }

    public void setRightStaticView(View rightStaticView) {
        WheelSpinner right = getRightmostSpinner();
        if (right != null) {
            right.setRightStaticView(rightStaticView);
            requestLayout();
            invalidate();
        }
    }


    public int getYearWheelColor() {
        return yearWheelColor;
    }

    public void setYearWheelColor(int yearWheelColor) {
        this.yearWheelColor = yearWheelColor;
        setSpinnerColor(yearWheel, this.yearWheelColor);
    }

    /**
     * The divider colour is the wheel colour desaturated by half through ColorUtils; the wheel
     * colour itself is passed as the second colour.
     */
    private static void setSpinnerColor(WheelSpinner spinner, int standardSpinnerColor) {
        int dividerColor = ColorUtils.desaturate(standardSpinnerColor, .5f);
        spinner.setColors(dividerColor, standardSpinnerColor);
    }


    /**
     * Each index is the value minus the calendar's actual minimum, which is the bound the adapter
     * starts from. For example, day 15 with minimum 1 gives row 14, and month 2 with minimum 0
     * gives row 2.
     */
    private void syncSpinners(boolean fromSpinners) {
        Calendar scrollVals = getCalendar();
        dayWheel.setSelection(scrollVals.get(Calendar.DAY_OF_MONTH) - scrollVals.getActualMinimum(Calendar.DAY_OF_MONTH), fromSpinners);
        monthWheel.setSelection(scrollVals.get(Calendar.MONTH) - scrollVals.getActualMinimum(Calendar.MONTH), fromSpinners);
        yearWheel.setSelection(scrollVals.get(Calendar.YEAR) - scrollVals.getActualMinimum(Calendar.YEAR), fromSpinners);
    }


    /**
     * The order of the setup calls sets the left-to-right order, because each call adds its wheel
     * to this container. The listener is registered before the first sync.
     */
    private void setupWheels() {
        // order the wheels depending on the layout order attribute
        switch (layoutOrder) {
            case 1:
                // only the outer edges keep their static views
                monthWheel.setRightStaticView(null);
                dayWheel.setLeftStaticView(null);
                dayWheel.setRightStaticView(null);
                yearWheel.setLeftStaticView(null);
                setupMonthWheel();
                setupDayWheel();
                setupYearWheel();
                break;
            case 2:
                yearWheel.setRightStaticView(null);
                monthWheel.setLeftStaticView(null);
                monthWheel.setRightStaticView(null);
                dayWheel.setLeftStaticView(null);
                setupYearWheel();
                setupMonthWheel();
                setupDayWheel();
                break;
            // Any other layoutOrder, including 0, lays out day, month, year.
            default:
                dayWheel.setRightStaticView(null);
                monthWheel.setLeftStaticView(null);
                monthWheel.setRightStaticView(null);
                yearWheel.setLeftStaticView(null);
                setupDayWheel();
                setupMonthWheel();
                setupYearWheel();
                break;
        }

        registerSelectionListener();
        syncSpinners(false);
        setCallbackDuringFling(false);
    }

    /**
     * One observer instance is used for both registration and unregistration.
     */
    private final DataSetObserver dataSetObserver = new DateDataObserver(this);
    /**
     * True while dataSetObserver is registered with the day adapter.
     */
    private boolean dayObserverRegistered;
    private static final LinearLayout.LayoutParams unweightedParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
    /**
     * Weight 1 on each wheel splits the leftover width equally among them.
     */
    private static final LinearLayout.LayoutParams weightedParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);


    private void setupDayWheel() {
        Calendar c = getCalendar();
        // The range is the current month's actual days, for example 1 to 30 for April;
        // DateDataObserver resizes it later.
        DayAdapter adapter = new DayAdapter(this, getContext(), c.getActualMinimum(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH), false);

        adapter.registerDataSetObserver(dataSetObserver); // observe for change in month value
        dayObserverRegistered = true;
        dayWheel.setAdapter(adapter);
        dayWheel.setGravity(Gravity.RIGHT);
        dayWheel.setNotifyOnChange(false);
        setDayWheelColor(dayWheelColor);
        addView(dayWheel, weightedParams);
    }

    private void setupMonthWheel() {
        Calendar c = getCalendar();
        int min = c.getActualMinimum(Calendar.MONTH);
        // For a Gregorian calendar this is 0 to 11, the values that MonthAdapter formats as month
        // names.
        int max = c.getActualMaximum(Calendar.MONTH);
        MonthAdapter adapter = new MonthAdapter(this, getContext(), min, max, false);
        monthWheel.setAdapter(adapter);
        monthWheel.setGravity(Gravity.CENTER);
        setMonthWheelColor(monthWheelColor);
        addView(monthWheel, weightedParams);
    }

    private void setupYearWheel() {
        Calendar c = getCalendar();
        // Spans the calendar's full actual year range rather than a window around today.
        YearAdapter adapter = new YearAdapter(this, getContext(), c.getActualMinimum(Calendar.YEAR), c.getActualMaximum(Calendar.YEAR), false);
        yearWheel.setAdapter(adapter);
        yearWheel.setGravity(Gravity.LEFT);
        setYearWheelColor(yearWheelColor);
        addView(yearWheel, weightedParams);

    }

    /**
     * Lazily creates the single Calendar that holds the selected date. The observer, the selection
     * listener, save and restore all read and change this one instance.
     */
    final Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * One listener serves all three wheels and tells them apart by the parent view it receives.
     */
    private final WheelInterfaces.Listeners.OnWheelItemSelectedListener itemSelectedListener = new WheelSelectionListener(this);

    private void registerSelectionListener() {
        WheelInterfaces.Listeners.OnWheelItemSelectedListener yearWheelListener = itemSelectedListener;
        dayWheel.setOnWheelItemSelectedListener(yearWheelListener);
        monthWheel.setOnWheelItemSelectedListener(yearWheelListener);
        yearWheel.setOnWheelItemSelectedListener(yearWheelListener);
    }

    /**
     * Reports the wheels' selected values, not the calendar's, and does nothing when no listener
     * is set.
     */
    final void notifyDateChanged() {
        if (onDateChangedListener != null)
            onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
    }

    private WheelSpinner getLeftmostSpinner() {
        WheelSpinner left = null;
        switch (layoutOrder) {
            case 0:
                left = dayWheel;
                break;
            case 1:
                left = monthWheel;
                break;
            case 2:
                left = yearWheel;
                break;
        }
        return left;
    }

    /**
     * Orders 0 and 1 both end with the year wheel; order 2 ends with the day wheel.
     */
    private WheelSpinner getRightmostSpinner() {
        WheelSpinner right = null;
        switch (layoutOrder) {
            case 0:
                right = yearWheel;
                break;
            case 1:
                right = yearWheel;
                break;
            case 2:
                right = dayWheel;
                break;
        }
        return right;
    }

    @Override
    public PickerInterfaces.Listeners.OnDateChangedListener getOnDateChangedListener() {
        return onDateChangedListener;
    }

    @Override
    public void setOnDateChangedListener(PickerInterfaces.Listeners.OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    @Override
    public void updateDate(int year, int month, int dayOfMonth) {
        applyDate(year, month, dayOfMonth, false);
    }

}
