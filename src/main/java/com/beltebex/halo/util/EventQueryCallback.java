/*
 * Receives an event search result, stores it as JSON under the given key with
 * PrefsHelper.putDailyValue, then hands the list to the EventResultListener.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.model.sports.EventRtnVo;
import com.beltebex.halo.views.callback.IndexListener;

import java.util.List;

class EventQueryCallback implements IndexListener {
	private final EventResultListener listener;
	private final String cacheKey;
	private final Gson gson;
	private final Activity activity;

	EventQueryCallback(EventResultListener listener, String cacheKey, Gson gson,
			Activity activity) {
		this.listener = listener;
		this.cacheKey = cacheKey;
		this.gson = gson;
		this.activity = activity;
	}

	@Override
	public void onIndexed(int what, Object object) {
		// Only code 0 is handled; for any other code the listener is never called.
		if (what == 0) {
			if (object == null) {
				// A null result is reported as onResult(-1, null), and nothing is cached.
				listener.onResult(-1, null);
			} else {
				List<EventRtnVo> eventRtnVoList = (List<EventRtnVo>) object;
				PrefsHelper.putDailyValue(cacheKey, gson.toJson(object),
						activity);
				listener.onEventsLoaded(eventRtnVoList);
			}
		}
	}
}
