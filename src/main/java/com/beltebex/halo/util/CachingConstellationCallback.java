/*
 * Caching wrapper for ConstellationCallback: each loaded ConstellationVo is written as Gson JSON
 * through PrefsHelper.putDailyValue under key, then passed on unchanged to the wrapped callback.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.model.constellation.ConstellationVo;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationCallback;

/**
 * 返回数据缓存
 */
class CachingConstellationCallback implements ConstellationCallback {
	CachingConstellationCallback(String key, Gson gson, Activity context,
			ConstellationCallback callback) {
		this.key = key;
		this.gson = gson;
		this.context = context;
		this.callback = callback;
	}

	public void onLoaded(ConstellationVo netConstellationVo) {
		// The key is the one loadConstellation reads back. Storing comes first, so the copy exists
		// before the wrapped callback runs.
		PrefsHelper.putDailyValue(key,
				gson.toJson(netConstellationVo), context);
		callback.onLoaded(netConstellationVo);
	}

	private final String key;
	private final Gson gson;
	private final Activity context;
	private final ConstellationCallback callback;
}
