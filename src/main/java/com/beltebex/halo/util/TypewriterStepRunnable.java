/*
 * One UI-thread step of the typewriter effect: appends the character at index showNum to the
 * TextView and advances the counter by one.
 */
package com.beltebex.halo.util;

import android.widget.TextView;

import java.util.Map;

class TypewriterStepRunnable implements Runnable {
	TypewriterStepRunnable(TypewriterRunnable parent, Map map,
			String text, Callback callback, TextView view) {
		this.parent = parent;
		this.map = map;
		this.text = text;
		this.callback = callback;
		this.view = view;
	}

	public void run() {
		try {
			int i = ((Integer) map.get("showNum")).intValue();
			// A step that runs after every character is already shown appends nothing and calls
			// the callback directly instead.
			if (i >= text.length()) {
				if (callback != null) {
					callback.onFinished();
				}
			} else {
				// For example, with "abc" and showNum 1 the view gains "b" and showNum becomes 2.
				view.setText((new StringBuilder(String.valueOf(view.getText())))
						.append(text.substring(i, i + 1)).toString());
				map.put("showNum", Integer.valueOf(i + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final TypewriterRunnable parent;
	private final Map map;
	private final String text;
	private final Callback callback;
	private final TextView view;
}
