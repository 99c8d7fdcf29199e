/*
 * Turns the view handed to onItemClick into a BaseViewResultVO tagged with action "uTips" and
 * result type 1, and passes it to the ResultListener; showTipsWithClick installs it.
 */
package com.beltebex.halo.views.creates.impl.error;

import android.view.View;

import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;

import java.util.UUID;

 class ErrorTipsCopyHandler implements ItemListener {
			private final ResultListener listener;

			ErrorTipsCopyHandler(ResultListener listener) {
				this.listener = listener;
			}

			@Override
			public void onItemClick(View view, String answerCode, Object extra) {
				BaseViewResultVO mb = new BaseViewResultVO();
				mb.setView(view);
				// Nine characters: the eight hex digits and the first hyphen of a random UUID,
				// e.g. "3f2a9c1b-".
				mb.setId(UUID.randomUUID().toString().substring(0, 9));
				mb.setAction("uTips");
				mb.setResultType(1);
				listener.onResult(mb);
			}

			@Override
			public void onCancel() {

			}
		}
