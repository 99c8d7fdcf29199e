/*
 * Background loop of the typewriter effect. While the shared "showNum" counter is below the text
 * length, it posts one step to the TextView and sleeps for the interval. Once the counter reaches
 * the length, it posts finishTask and stops. Only the posted steps advance the counter; this
 * thread only reads it.
 */
package com.beltebex.halo.util;

import android.widget.TextView;

import java.util.Map;

class TypewriterRunnable implements Runnable {
	TypewriterRunnable(Map map, String text, TextView view,
			Runnable finishTask, long interval, Callback callback) {
		this.map = map;
		this.text = text;
		this.view = view;
		this.finishTask = finishTask;
		this.interval = interval;
		this.callback = callback;
	}

	public void run() {
		try {
			// With a null map or text the loop never runs, and finishTask is never posted.
			while (map != null && text != null)
				if (((Integer) map.get("showNum")).intValue() >= text.length()) {
					view.post(finishTask);
					break;
				} else {
					view.post(new TypewriterStepRunnable(this, map, text,
							callback, view));
					try {
						Thread.sleep(interval);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private final Map map;
	private final String text;
	private final TextView view;
	private final Runnable finishTask;
	private final long interval;
	private final Callback callback;
}
