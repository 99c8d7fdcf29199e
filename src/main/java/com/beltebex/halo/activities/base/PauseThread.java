package com.beltebex.halo.activities.base;

import android.app.Activity;

/**
 * Started by BaseActivity each time one of its screens pauses. The tree gives it no work to do in
 * the background, so it ends at once.
 */
class PauseThread extends Thread {

	final Activity activity;

	PauseThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	}
}
