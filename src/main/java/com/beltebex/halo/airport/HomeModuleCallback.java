/*
 * Adapts item clicks from a home card view into a result for a ResultListener. Each click builds a
 * BaseViewResultVO with result type 1. It carries the clicked view, the card's action, the intent
 * string as answer and the wikiUrl object as tag, and is passed straight to the callback.
 */
package com.beltebex.halo.airport;

import android.util.Log;
import android.view.View;

import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;

class HomeModuleCallback implements ItemListener {

	private final ResultListener callback;
	private final String action;

	HomeModuleCallback(HomeModuleLoader homeModuleLoader, String action,
			ResultListener callback) {
		this.action = action;
		this.callback = callback;

	}

	@Override
	public void onItemClick(View view, String intent, Object wikiUrl) {
		BaseViewResultVO viewResult = new BaseViewResultVO();
		viewResult.setResultType(1);
		viewResult.setView(view);
		viewResult.setAction(action);
		viewResult.setAnswer(intent);
		viewResult.setTag(wikiUrl);
		Log.d("debug", "BaseViewResultVO:" + view);
		callback.onResult(viewResult);
	}

	@Override
	public void onCancel() {

	}
}
