/*
 * The same store-then-forward wrapper for the English payload: each EnConstellationVo is saved as
 * Gson JSON under key through PrefsHelper.putDailyValue before the wrapped callback receives it.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.model.constellation.EnConstellationVo;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationCallback;

class CachingEnConstellationCallback implements EnConstellationCallback {
	CachingEnConstellationCallback(String key, Gson gson, Activity context,
			EnConstellationCallback listener) {
		this.key = key;
		this.gson = gson;
		this.context = context;
		callback = listener;
	}

	public void onLoaded(EnConstellationVo enConstellationVo) {
		// The key comes from loadEnConstellation, whose "en_" prefix keeps this copy apart from
		// the other payload.
		PrefsHelper.putDailyValue(key,
				gson.toJson(enConstellationVo), context);
		callback.onLoaded(enConstellationVo);
	}

	private final String key;
	private final Gson gson;
	private final Activity context;
	private final EnConstellationCallback callback;
}
