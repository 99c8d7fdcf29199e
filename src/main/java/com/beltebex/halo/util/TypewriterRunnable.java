package com.beltebex.halo.util;

import android.widget.TextView;

import java.util.Map;

class TypewriterRunnable implements Runnable {
	TypewriterRunnable(Map map, String s, TextView textview,
			Runnable runnable, long l, Callback callback) {
		this.map = map;
		text = s;
		view = textview;
		this.runnable = runnable;
		interval = l;
		this.callback = callback;
	}

	public void run() {
		try {
			// The loop ends only when the index reaches the text length. A null map or null text
			// exits at once without posting the finish task.
			while (map != null && text != null)
				if (((Integer) map.get("showNum")).intValue() >= text.length()) {
					// The finish task is posted through the view so the callback runs on the UI
					// thread.
					view.post(runnable);
					break;
				} else {
					view.post(new TypewriterStepRunnable(this, map, text,
							callback, view));
					try {
						Thread.sleep(interval);
					} catch (InterruptedException interruptedexception) {
						// An interrupt is only printed, and typing continues.
						interruptedexception.printStackTrace();
					}
				}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private final Map map;
	private final String text;
	private final TextView view;
	private final Runnable runnable;
	private final long interval;
	private final Callback callback;
}
