/*
 * Converts the saved comma-separated constellation ids into sorted ConstellationSettingsVo
 * entries, and loads constellation content cache-first. Both load methods read a JSON copy through
 * PrefsHelper.getDailyValue. If that copy is present and parses, the listener is called
 * synchronously and nothing is fetched. Otherwise a fetcher is started with a caching callback
 * that stores the fetched object under the same key before forwarding it.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltebex.halo.config.ConstellationIndex;
import com.beltebex.halo.model.constellation.ConstellationSettingsVo;
import com.beltebex.halo.model.constellation.ConstellationVo;
import com.beltebex.halo.model.constellation.EnConstellationVo;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationCallback;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationFetcher;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationCallback;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationFetcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 星座的公共工具类
 */
public class ConstellationUtils {
	/**
	 * 加载星座
	 */
	public static List<ConstellationSettingsVo> loadConstellationSettings(
			Activity context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"com.beltebex.halo.sys.settings", Context.MODE_PRIVATE);

		// A missing preference yields "", which parses to an empty list.
		String constellationSettings = preferences.getString(
				"settings.constellation.vaules", "");
		List<ConstellationSettingsVo> constellationSettingsList = parseConstellationSettings(constellationSettings);

		// The order comes from ConstellationSettingsVo's natural ordering, not from the table
		// order.
		Collections.sort(constellationSettingsList);
		return constellationSettingsList;
	}

	/**
	 * 加载星座设置
	 */
	public static List<ConstellationSettingsVo> parseConstellationSettings(
			String constellationSettings) {
		List<ConstellationSettingsVo> constellationSettingsList = new ArrayList<ConstellationSettingsVo>();
		// An empty input splits into one empty token, which fails to parse and is skipped like any
		// non-numeric token; e.g. "3,x,5" keeps 3 and 5.
		String[] constellationIds = constellationSettings.split(",");

		// 已选择内
		List<Integer> constellationIndex = new ArrayList<Integer>();
		for (String id : constellationIds)
			try {
				constellationIndex.add(Integer.parseInt(id));
			} catch (Exception exception1) {
			}

		// 星座映射表
		int[][] arrConstellationTable = ConstellationIndex
				.getConstellationTable();
		// Walking the table rather than the ids means each row appears at most once even if an id
		// repeats, and ids with no row are ignored.
		for (int[] cons : arrConstellationTable) {
			// Column 1 is matched against the saved ids; column 0 is passed as the first
			// constructor argument.
			int value = cons[0];
			int key = cons[1];

			boolean selected = false;
			for (Integer str : constellationIndex)
				if (key == str.intValue()) {
					selected = true;
					break;
				}
			// Only matches are added, so every entry is built with selected set to true.
			if (selected)
				constellationSettingsList.add(new ConstellationSettingsVo(
						value, key, selected));
		}
		return constellationSettingsList;
	}

	public static void loadEnConstellation(Activity activity, String constId,
			EnConstellationCallback listener) {
		Gson gson = new Gson();

		boolean shouldFetchConstellation = true;// 是否需要访问星座内容，true如果判断出不需要访问网络时为false
		// The "en_" prefix keeps this cache apart from loadConstellation's entries for the same
		// constId.
		String dailyKey = "en_net_constellation_" + constId;
		String todayJson = PrefsHelper.getDailyValue(dailyKey,
				activity);

		// A parse exception leaves the flag true, so a copy that won't parse falls through to a
		// network fetch.
		if (!StringUtils.isEmpty(todayJson)) {
			try {
				EnConstellationVo enConstellationVo = gson.fromJson(todayJson,
						EnConstellationVo.class);
				// The flag is cleared before the listener runs, so an exception thrown by the
				// listener is swallowed by the catch below and no fetch starts.
				shouldFetchConstellation = false;
				listener.onLoaded(enConstellationVo);
			} catch (Exception e) { // 捕捉解析异常，重新访问网络获取
			}
		}
		// The wrapper stores the fetched result under dailyKey before passing it to listener.
		if (shouldFetchConstellation)
			new EnConstellationFetcher(constId,
					new CachingEnConstellationCallback(dailyKey, gson, activity,
							listener)).start();
	}

	/**
	 * 加载星座，若已有缓存则使用缓存内容，否则从网络获取
	 * 
	 * @param listener
	 */
	public static void loadConstellation(String constId, Activity activity,
			ConstellationCallback listener) {
		Gson gson = new Gson();

		boolean shouldFetchConstellation = true;// 是否需要访问星座内容，true如果判断出不需要访问网络时为false
		String dailyKey = "net_constellation_" + constId;
		// 加载星座内容
		String todayJson = PrefsHelper.getDailyValue(dailyKey,
				activity);

		if (!StringUtils.isEmpty(todayJson)) {
			try {
				ConstellationVo netConstellationVo = gson.fromJson(todayJson,
						ConstellationVo.class);
				shouldFetchConstellation = false;
				listener.onLoaded(netConstellationVo);
			} catch (Exception e) { // 捕捉解析异常，重新访问网络获取
			}
		}

		// Same flow as loadEnConstellation: listener gets the value either synchronously from the
		// cache above or later through the fetcher.
		if (shouldFetchConstellation)
			new ConstellationFetcher(constId, new CachingConstellationCallback(
					dailyKey, gson, activity, listener)).start();

	}
}
