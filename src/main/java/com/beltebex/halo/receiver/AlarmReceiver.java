/*
 * Receives the alarm broadcast and opens AlarmClockActivity, copying the content, time and code
 * extras from the broadcast onto the new intent.
 */
package com.beltebex.halo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltebex.halo.activities.home.AlarmClockActivity;

/**
 * 
 * 闹钟广播
 * 
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("闹钟已经被触发");

		String time = intent.getStringExtra("time");
		Intent i = new Intent(context, AlarmClockActivity.class);
		i.putExtra("content", intent.getStringExtra("content"));
		i.putExtra("time", time);
		// A broadcast without a code extra passes 0.
		i.putExtra("code", intent.getIntExtra("code", 0));
		i.putExtra("question", intent.getStringExtra("content"));
		// Needed because a receiver's Context is not an Activity; startActivity from it throws
		// without a new-task flag.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(i);
	}
}
