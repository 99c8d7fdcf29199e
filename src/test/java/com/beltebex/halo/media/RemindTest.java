package com.beltebex.halo.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.StandIns;
import com.beltebex.halo.User;
import com.beltebex.halo.activities.home.AlarmClockActivity;
import com.beltebex.halo.activities.remind.RemindActivity;
import com.beltebex.halo.activities.search.SearchResultActivity;
import com.beltebex.halo.data.RemindStore;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.util.AlarmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Reminders (Chinese mode): the answer card with its date picker saves the reminder and sets the
 * alarm; the alarm screen shows it and rings until closed; the reminders screen lists and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    private final String tomorrow = LocalDate.now().plusDays(1).toString();

    @Before
    public void setUp() {
        StandIns.start();
        Songs.playable(RuntimeEnvironment.getApplication());
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Activity.ALARM_SERVICE));
    }

    @Test
    public void reminderIsSavedAndItsAlarmRingsUntilClosed() throws Exception {
        SearchResultActivity activity = User.ask("明天下午三点提醒我开会", true);
        assertEquals(tomorrow, User.text(activity, R.id.txt_remind_date));
        assertEquals("15:00", User.text(activity, R.id.txt_remind_time));

        activity.findViewById(R.id.txt_remind_date).performClick();
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker);
        assertEquals(tomorrow, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()).toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        RemindVO saved = RemindStore.getReminders(activity).get(0);
        assertEquals("开会", saved.getRemindContent());
        assertEquals(tomorrow + " 15:00", saved.getDate() + " " + saved.getTime());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(tomorrow + " 15:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(alarm.getTriggerAtMs()));

        List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        alarms().fireAlarm(alarm);
        Intent rung = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AlarmClockActivity> clock = Robolectric.buildActivity(AlarmClockActivity.class, rung).setup();
        assertEquals(tomorrow + " 15:00", User.text(clock.get(), R.id.txt_time));
        assertEquals("开会", User.text(clock.get(), R.id.txt_remind_content));
        MediaPlayer ringtone = players.get(players.size() - 1);
        assertEquals(State.STARTED, shadowOf(ringtone).getState());
        assertTrue(ringtone.isLooping());

        clock.get().findViewById(R.id.btn_close_clock).performClick();
        assertTrue(clock.get().isFinishing());
        clock.pause().stop();
        assertEquals(State.END, shadowOf(ringtone).getState());
    }

    @Test
    public void timeDialogStartsAtTheReminderTimeAndKeepsIt() {
        SearchResultActivity activity = User.ask("明天下午三点提醒我开会", true);
        activity.findViewById(R.id.txt_remind_time).performClick();
        assertEquals("15:00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_time)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish).performClick();
        assertEquals("15:00", User.text(activity, R.id.txt_remind_time));
    }

    @Test
    public void remindersScreenListsAndDeletesReminders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemindStore.addReminder(activity, new RemindVO(7, "u7", "交电费", tomorrow, "09:30", false));
        AlarmHelper.scheduleAlarm(activity, "交电费", tomorrow, "09:30", 7);

        RemindActivity reminders = Robolectric.buildActivity(RemindActivity.class).setup().get();
        ListView list = (ListView) reminders.findViewById(R.id.listview_remind);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("交电费", User.text(reminders, R.id.txt_remind_content));
        assertEquals(tomorrow + " 09:30", User.text(reminders, R.id.txt_remind_time));

        reminders.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(RemindStore.getReminders(activity).isEmpty());
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void quickDeletesOnTwoRowsRemoveBothReminders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemindStore.addReminder(activity, new RemindVO(7, "u7", "交电费", tomorrow, "09:30", false));
        RemindStore.addReminder(activity, new RemindVO(8, "u8", "买菜", tomorrow, "18:00", false));

        RemindActivity reminders = Robolectric.buildActivity(RemindActivity.class).setup().get();
        ListView list = (ListView) reminders.findViewById(R.id.listview_remind);
        View first = list.getChildAt(0).findViewById(R.id.btn_delete);
        View second = list.getChildAt(1).findViewById(R.id.btn_delete);
        first.performClick();
        second.performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(RemindStore.getReminders(activity).isEmpty());
    }
}
