/*
 * Saves a reminder from the card's form and schedules its alarm. Title, time and content are read
 * from three views and stored as a new RemindVO with a random UUID and false as its last argument.
 * The form and cancel views are then hidden and the done view shown, and the alarm is scheduled
 * under the same id as the stored reminder.
 */
package com.beltebex.halo.a.cards;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltebex.halo.data.RemindStore;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.util.AlarmHelper;
import com.beltebex.halo.util.HaloUtils;

class SaveRemindClickListener implements View.OnClickListener {
    final ResultAdapter panel;
    private final TextView titleView;
    private final TextView timeView;
    private final EditText inputView;
    private final View formView;
    private final View doneView;
    private final View cancelView;

    SaveRemindClickListener(ResultAdapter panel, TextView titleView,
            TextView timeView, EditText inputView, View formView, View doneView,
            View cancelView) {
        this.panel = panel;
        this.titleView = titleView;
        this.timeView = timeView;
        this.inputView = inputView;
        this.formView = formView;
        this.doneView = doneView;
        this.cancelView = cancelView;
    }

    @Override
    public void onClick(View v) {
        String title = titleView.getText().toString();
        String time = timeView.getText().toString();
        String content = inputView.getText().toString();
        // Add new alarm clock
        int clockId = RemindStore.getClockId(panel.activity);
        RemindStore.incrementClockId(panel.activity);
        RemindVO remind = new RemindVO(clockId,
                HaloUtils.randomUuid(), content, title, time,
                false);
        RemindStore.addReminder(panel.activity, remind);
        HaloUtils.setVisibleIf(false, formView);
        HaloUtils.setVisibleIf(true, doneView);
        HaloUtils.setVisibleIf(false, cancelView);
        // Schedule alarm
        AlarmHelper.scheduleAlarm(panel.activity, content, title,
                time, clockId);
    }
}
