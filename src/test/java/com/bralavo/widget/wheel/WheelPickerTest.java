package com.bralavo.widget.wheel;

import static org.junit.Assert.assertEquals;

import com.bralavo.LibraryTest;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class WheelPickerTest extends LibraryTest {

    @Test
    public void datePickerShowsTheDateSet() {
        final DatePicker picker = show(new DatePicker(activity));
        picker.updateDate(2024, Calendar.MAY, 17);
        settle();
        assertEquals(2024, picker.getYear());
        assertEquals(Calendar.MAY, picker.getMonth());
        assertEquals(17, picker.getDayOfMonth());
    }

    @Test
    public void timePickerReadsTheAfternoonBackThroughAmPm() {
        final TimePicker picker = show(new TimePicker(activity));
        picker.updateTime(13, 45);
        settle();
        assertEquals(13, picker.getHour());
        assertEquals(45, picker.getMinute());
    }

    @Test
    public void dateTimePickerShowsTheMomentSet() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MAY, 17, 9, 30, 0);
        final DateTimePicker picker = show(new DateTimePicker(activity));
        picker.setSelectedDate(calendar.getTime());
        settle();
        final Calendar read = Calendar.getInstance();
        read.setTime(picker.getSelectedDate());
        assertEquals(17, read.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, read.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, read.get(Calendar.MINUTE));
    }
}
