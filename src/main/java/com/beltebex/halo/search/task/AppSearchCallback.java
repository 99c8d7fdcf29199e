/*
 * Turns the web app search outcome into a result for the owning AppSearchTask's ResultListener. A
 * non-null list becomes a SearchAppResultVO with a count headline, and null becomes a plain
 * not-found message.
 */
package com.beltebex.halo.search.task;

import com.beltebex.halo.R;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.result.SearchAppResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.List;

/**
 * 获取搜索应用结果后回调处理
 *
 */
class AppSearchCallback implements ValueListener {
	final AppSearchTask task;
	AppSearchCallback(AppSearchTask task){
		this.task = task;
	}
	@Override
	public void onValue(Object result) {
		BaseResultVO resultVO = null;
		if(result!=null){
			List<SearchAppsVO> apps =(List<SearchAppsVO>)result;
			// An empty list is not null, so it still takes this branch and reports a count of 0.
			int appSize = apps.size();
			String txtResultApp    = HaloUtils.getStringResource(task.activity, R.string.txt_find_result_app_num);
			if(appSize<=1){
				// For zero or one app, every lowercase s in the label text is removed, so a plural
				// word reads as singular.
				txtResultApp = txtResultApp.replace("s", "");
			}
			// The headline is the web title, a space, the count, a space and the label, so 3 apps
			// give "<title> 3 <label>".
			txtResultApp = HaloUtils.getStringResource(task.activity, R.string.txt_find_result_from_web_title)+" "+appSize+" "+txtResultApp;
			resultVO = new SearchAppResultVO(txtResultApp, "SEARCHAPP",apps);
			task.callback.onResult(resultVO);
		}else{
			resultVO = HaloUtils.createNormalResult(task.activity, R.string.no_app_was_found);
			task.callback.onResult(resultVO);
		}
	}
}
