/*
 * Builds the same kind of BaseViewResultVO from the view it receives, with action "uTips" and
 * result type 1, and hands it to the ResultListener; ErrorTipsCreator.showTips installs it.
 */
package com.beltebex.halo.views.creates.impl.error;

import android.view.View;

import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;

import java.util.UUID;

 class ErrorTipsResultHandler implements ItemListener {
	 private final ResultListener listener;

	 ErrorTipsResultHandler(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(View view, String answerCode, Object extra) {
		BaseViewResultVO mb = new BaseViewResultVO();
		mb.setView(view);
		// A random UUID cut to its first nine characters, e.g. "3f2a9c1b-", so each result gets a
		// fresh short id.
		mb.setId(UUID.randomUUID().toString().substring(0, 9));
		mb.setAction("uTips");
		mb.setResultType(1);
		listener.onResult(mb);
	}

	@Override
	public void onCancel() {

	}
}
