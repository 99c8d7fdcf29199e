/*
 * Handler bound to the creating thread's looper. On message code 1, posted by scheduleStop, it
 * starts the activity's clock animation. It ignores every other code.
 */
package com.beltebex.halo.activities.home;

import android.os.Handler;
import android.os.Message;

class AlarmHandler extends Handler {

	final AlarmClockActivity activity;

	AlarmHandler(AlarmClockActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.clockAnimation.start();
				break;
		}
	}
   
};
