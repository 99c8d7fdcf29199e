/*
 * Applies page-load progress to the shared progress bar on the looper it was built with.
 */
package com.beltebex.halo.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {
	final ProgressWebChromeClient client;

	ProgressHandler(ProgressWebChromeClient client, Looper looper) {
		super(looper);
		this.client = client;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be an Integer; at 100 the bar is hidden, and below that it is shown again
		// if a previous load had hidden it.
		int progress = (Integer) msg.obj;
		client.progressBar.setProgress(progress);
		if (progress == 100) {
			client.progressBar.setVisibility(View.GONE);
		} else {
			if (client.progressBar.getVisibility() == View.GONE) {
				client.progressBar.setVisibility(View.VISIBLE);
			}
		}
	}
}
