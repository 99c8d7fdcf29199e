/*
 * Loads event listings for a numbered category. It builds a search configuration for the category
 * and first reads a cached JSON list through PrefsHelper under a key made from the categories, the
 * search words and the location. If no usable cached list exists, it sends an EventSearchRequest
 * whose EventQueryCallback caches the result under the same key and then notifies the listener.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.sports.CommonSportscfgVo;
import com.beltebex.halo.model.sports.EventRtnVo;
import com.beltebex.halo.model.sports.QueryEventVo;
import com.beltebex.halo.views.creates.impl.sports.EventSearchRequest;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SportsEventQuery {

	/**
	 * Categories 1, 2, 3, 5, 6 and 7 set a category name and include words; any other number only
	 * sets the id.
	 */
	public static CommonSportscfgVo createSportsConfig(int category) {
		CommonSportscfgVo sportsCfg = new CommonSportscfgVo();
		sportsCfg.setCategoryId(category);
		switch (category) {
		case 1:
			sportsCfg.setCategory("sports");
			sportsCfg.setInCludeWords("sports");
			break;
		case 2:
			sportsCfg.setCategory("sales,food");
			sportsCfg.setInCludeWords("discount");
			break;
		case 3:
			sportsCfg.setCategory("music");
			sportsCfg.setInCludeWords("concert");
			break;
		case 5:
			sportsCfg.setCategory("animals");
			sportsCfg.setInCludeWords("pets");
			break;
		case 6:
			sportsCfg.setCategory("attractions");
			sportsCfg.setInCludeWords("attractions");
			break;
		case 7:
			sportsCfg.setCategory("conference");
			sportsCfg.setInCludeWords("conference");
			break;
		default:
			break;
		}
		return sportsCfg;
	}

	/**
	 * Calling the overload with no extra keyword searches with the category words alone.
	 */
	public static void loadSportsEvents(Activity activity, int category,
			final EventResultListener listener) {
		loadSportsEvents(activity, category, null, listener);
	}

	/**
	 * As above, searching the asked keyword (MoreEventsCard's, e.g. "basketball") with the
	 * category's words when one is given.
	 */
	public static void loadSportsEvents(Activity activity, int category, String askedKeyword,
			final EventResultListener listener) {
		// The location searched, and part of the cache key, comes from the shared
		// AppState.searchWord.
		String keyword = AppState.searchWord;
		CommonSportscfgVo sportsCfg = createSportsConfig(category);
		String keywords = sportsCfg.getInCludeWords();
		if (StringUtils.isNotEmpty(askedKeyword)) {
			// For example, category 1 with "basketball" gives keywords "sports basketball".
			keywords = StringUtils.isEmpty(keywords) ? askedKeyword : keywords + " " + askedKeyword;
		}
		// The include field always uses the category words, even when the keywords were extended.
		String includeField = sportsCfg.getInCludeWords();
		String categories = sportsCfg.getCategory();
		boolean sentRequest = false;
		Gson gson = new Gson();
		// For example: "en_net_common_sports_sports basketball_" followed by the search word.
		String cacheKey = "en_net_common_" + categories + "_"
				+ keywords + "_" + keyword;
		String cached = PrefsHelper.getDailyValue(cacheKey, activity);
		if (!StringUtils.isEmpty(cached)) {
			try {
				Type type = new EventListTypeToken().getType();
				List<EventRtnVo> eventVos = gson.fromJson(cached, type);
				// The flag is set only after the cached JSON parses, so a corrupt entry falls
				// through to a network request.
				sentRequest = true;
				listener.onEventsLoaded(eventVos);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!sentRequest) {
			QueryEventVo eventVo = new QueryEventVo();
			eventVo.setCategory(categories);
			eventVo.setInclude(includeField);
			eventVo.setKeywords(keywords);
			eventVo.setLocation(keyword);
			eventVo.setSort_order("date");
			eventVo.setSort_direction("ascending");
			// Requests the first page of 10 events, sorted by ascending date.
			eventVo.setPage_number("1");
			eventVo.setPage_size("10");

			EventSearchRequest request = new EventSearchRequest(eventVo,
					new EventQueryCallback(listener, cacheKey, gson, activity));
			request.execute();
		}
	}
}
