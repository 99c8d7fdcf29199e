/*
 * Turns clicks on locally built home-card views into BaseViewResultVO results for a
 * ResultListener, tagging each with the action key it was created for.
 */
package com.beltebex.halo.data;

import android.util.Log;
import android.view.View;

import com.beltebex.halo.model.common.BaseViewResultVO;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;

class ViewActionCallback implements  ItemListener{
		  private final  String action;
		  private final  ResultListener callback;
		  ViewActionCallback(String action,ResultListener callback){
			  this.action = action;
			  this.callback = callback;
		  }
		/**
		 * Forwards the clicked view, its title as the answer and its data as the tag, with result
		 * type set to 1.
		 */
		@Override
		public void onItemClick(View v, String title, Object data) {
			 BaseViewResultVO viewResultVo = new BaseViewResultVO();
			 viewResultVo.setResultType(1);
			 viewResultVo.setView(v);
			 viewResultVo.setAction(action);
			 viewResultVo.setAnswer(title);
			 viewResultVo.setTag(data);
			 Log.d("debug", "BaseViewResultVO:" +v);
			 callback.onResult(viewResultVo);
		}
		/**
		 * Cancellation reports nothing to the listener.
		 */
		@Override
		public void onCancel() {
		}
	}
