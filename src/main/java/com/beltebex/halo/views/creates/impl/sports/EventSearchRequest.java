package com.beltebex.halo.views.creates.impl.sports;

import android.os.Handler;

import com.google.gson.Gson;
import com.beltebex.halo.model.sports.EventRtnVo;
import com.beltebex.halo.model.sports.QueryEventVo;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.views.callback.IndexListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches events with the query's values, off the calling thread. The answer reaches the listener
 * on the calling thread as onIndexed(0, list of EventRtnVo), or onIndexed(0, null) when the search
 * fails or finds nothing.
 */
public class EventSearchRequest implements Runnable {

	private static final String SEARCH_URL = "http://api.eventful.example/json/events/search";

	private final QueryEventVo query;
	final IndexListener callback;
	/**
	 * Created on the calling thread, so the answer is delivered there.
	 */
	private final Handler handler = new Handler();

	public EventSearchRequest(QueryEventVo query, IndexListener callback) {
		this.query = query;
		this.callback = callback;
	}

	public void execute() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		List<EventRtnVo> events = null;
		try {
			events = parseEvents(HttpClient2.get(buildUrl()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		handler.post(new EventResultPoster(this, events));
	}

	/**
	 * Unset values are left out of the query string.
	 */
	private String buildUrl() throws Exception {
		String appKey = query.getApp_key() == null ? "YOUR_EVENTFUL_APP_KEY" : query.getApp_key();
		String[][] params = {{"app_key", appKey}, {"keywords", query.getKeywords()},
				{"location", query.getLocation()}, {"category", query.getCategory()},
				{"include", query.getInclude()}, {"sort_order", query.getSort_order()},
				{"sort_direction", query.getSort_direction()}, {"page_size", query.getPage_size()},
				{"page_number", query.getPage_number()}};
		StringBuilder url = new StringBuilder(SEARCH_URL);
		char separator = '?';
		for (String[] param : params) {
			if (param[1] != null) {
				url.append(separator).append(param[0]).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
				separator = '&';
			}
		}
		return url.toString();
	}

	/**
	 * events.event holds an array, or a single object when only one event matched; a null events
	 * means no match.
	 */
	private List<EventRtnVo> parseEvents(String json) throws Exception {
		JSONObject events = new JSONObject(json).optJSONObject("events");
		if (events == null) {
			return null;
		}
		Gson gson = new Gson();
		Object event = events.opt("event");
		if (event instanceof JSONArray) {
			return new ArrayList<EventRtnVo>(Arrays.asList(gson.fromJson(event.toString(), EventRtnVo[].class)));
		}
		if (event instanceof JSONObject) {
			List<EventRtnVo> list = new ArrayList<EventRtnVo>();
			list.add(gson.fromJson(event.toString(), EventRtnVo.class));
			return list;
		}
		return null;
	}
}
