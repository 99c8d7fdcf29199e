package com.bralavo.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralavo.LibraryTest;
import com.bralavo.interfaces.WheelInterfaces.Adapters.BaseWheelAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelPickerTest extends LibraryTest {

    private final List<String> picked = new ArrayList<>();

    /**
     * Dragging the month wheel on from 31 March keeps the day inside April: the 30th, beyond which
     * the day wheel then does not turn.
     */
    @Test
    public void datePickerPicksTheDateScrolledTo() {
        final DatePicker picker = show(new DatePicker(activity));
        picker.updateDate(2024, Calendar.MARCH, 31);
        picker.setOnDateChangedListener((p, year, month, day) -> picked.add(year + "-" + month + "-" + day));

        drag(picker, 1, 1.3f);
        assertEquals("2024-3-30", picked.get(picked.size() - 1));
        drag(picker, 0, 1.2f);
        assertEquals(30, picker.getDayOfMonth());
    }

    /** Scrolling the AM/PM wheel to PM makes 9:45 the evening's 21:45. */
    @Test
    public void timePickerReadsTheEveningThroughAmPm() {
        final TimePicker picker = show(new TimePicker(activity));
        picker.updateTime(9, 45);
        picker.setOnTimeChangedListener((p, hour, minute) -> picked.add(hour + ":" + minute));

        drag(picker, 2, 1.2f);

        assertEquals("21:45", picked.get(picked.size() - 1));
    }

    /** Dragging the date wheel a row on and the minute wheel about five picks the next day at 9:35. */
    @Test
    public void dateTimePickerPicksTheMomentScrolledTo() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MAY, 17, 9, 30, 0);
        final DateTimePicker picker = show(new DateTimePicker(activity));
        picker.setSelectedDate(calendar.getTime());
        picker.setOnDateTimeChangedListener((p, year, month, day, hour, minute) ->
                picked.add(year + "-" + month + "-" + day + " " + hour + ":" + minute));

        drag(picker, 0, 1.3f);
        drag(picker, 2, 4.6f);

        assertEquals("2024-4-18 9:35", picked.get(picked.size() - 1));
    }

    /** A picker moved to another place keeps fitting the days to the month, and can move again. */
    @Test
    public void datePickerMovedTwiceStillFitsTheDaysToTheMonth() {
        final DatePicker picker = show(new DatePicker(activity));
        picker.updateDate(2024, Calendar.MARCH, 31);
        root.removeView(picker);
        show(picker);

        picker.updateDate(2024, Calendar.FEBRUARY, 10);
        settle();
        assertEquals(29, picker.dayWheel.getAdapter().getCount());
        root.removeView(picker);
        show(picker);
    }

    /** Restoring 31 January into a picker that shows February gives back the 31st. */
    @Test
    public void datePickerRestoresADayTheCurrentMonthLacks() {
        final DatePicker picker = new DatePicker(activity);
        picker.setId(1);
        show(picker).updateDate(2024, Calendar.JANUARY, 31);
        final SparseArray<Parcelable> state = new SparseArray<>();
        root.saveHierarchyState(state);
        root.removeView(picker);
        final DatePicker restored = new DatePicker(activity);
        restored.setId(1);
        show(restored).updateDate(2023, Calendar.FEBRUARY, 10);

        root.restoreHierarchyState(state);
        settle();

        assertEquals(31, restored.getDayOfMonth());
    }

    /** A restored date of another year is shown in that year. */
    @Test
    public void dateTimePickerRestoresTheSavedYear() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(2020, Calendar.MARCH, 1, 9, 30, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final DateTimePicker picker = new DateTimePicker(activity);
        picker.setId(1);
        show(picker).setSelectedDate(calendar.getTime());
        final SparseArray<Parcelable> state = new SparseArray<>();
        root.saveHierarchyState(state);
        root.removeView(picker);
        final DateTimePicker restored = new DateTimePicker(activity);
        restored.setId(1);
        show(restored);

        root.restoreHierarchyState(state);
        settle();

        assertEquals(calendar.getTime(), restored.getSelectedDate());
    }

    /** A wheel whose data shrinks below its selection shows the last row that is left. */
    @Test
    public void wheelShowsTheLastRowWhenItsDataShrinksBelowTheSelection() {
        final int[] count = {10};
        final WheelSpinner wheel = new WheelSpinner(activity);
        wheel.setAdapter(new BaseWheelAdapter() {
            public int getCount() { return count[0]; }
            public Object getItem(int position) { return position; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View view, ViewGroup parent) {
                final TextView text = view != null ? (TextView) view : new TextView(activity);
                text.setText("row " + position);
                return text;
            }
        });
        show(wheel).setSelection(8);
        settle();

        count[0] = 5;
        ((BaseAdapter) wheel.getAdapter()).notifyDataSetChanged();
        settle();

        assertEquals("row 4", ((TextView) wheel.getSelectedView()).getText().toString());
    }

    /**
     * Drags the picker's wheel at the given index up by the given number of rows (down when
     * negative) a frame at a time, past the touch slop first as a finger does; the finger rests
     * before it lifts, so the wheel does not fling but snaps to the row nearest its centre.
     */
    private static void drag(ViewGroup picker, int index, float rows) {
        final ViewGroup wheel = (ViewGroup) picker.getChildAt(index);
        final float x = wheel.getLeft() + wheel.getWidth() / 2f;
        final float y = wheel.getTop() + wheel.getHeight() / 2f;
        final int slop = ViewConfiguration.get(picker.getContext()).getScaledTouchSlop();
        final float start = y - Math.signum(rows) * (slop + 1);
        final int step = Math.round(rows * wheel.getChildAt(0).getHeight() / 10);
        touch(picker, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i <= 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            touch(picker, MotionEvent.ACTION_MOVE, x, start - step * i);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        touch(picker, MotionEvent.ACTION_MOVE, x, start - step * 10);
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        touch(picker, MotionEvent.ACTION_UP, x, start - step * 10);
        // The snap reposts its scroller at once, frame after frame: the clock moves on a frame
        // before each, as it would on a device.
        final ShadowLooper main = shadowMainLooper();
        for (int i = 0; i < 200 && !main.isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            main.runOneTask();
        }
        main.idleFor(Duration.ofMillis(200));
    }
}
