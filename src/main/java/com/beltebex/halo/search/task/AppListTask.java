/*
 * Searches the network for apps that match the owning AppSearchTask's query and hands the
 * converted list to a ValueListener. doInBackground calls AppService.searchApps with that query
 * and maps the records through AppSearchTask.toSearchApps. onPostExecute then passes the list to
 * the callback on the UI thread.
 */
package com.beltebex.halo.search.task;

import android.os.AsyncTask;

import com.beltebex.halo.airport.AppService;
import com.beltebex.halo.model.app.HaloApkEnVo;
import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.views.callback.ValueListener;

import java.util.List;

/**
 * @description 拓展任务类，当找不到所要启动的应用，从网上搜索app
 */
class AppListTask extends AsyncTask {
	final AppSearchTask task;
	private ValueListener callback;// 回调接口
	public AppListTask(AppSearchTask task,ValueListener callback) {
		super();
		this.task = task;
		this.callback = callback;
	}

	protected List<SearchAppsVO> fetchApps(String... params){
		// The query is read from the owning task rather than from params, so
		// AppSearchTask.searchApps must have set it before this runs.
		List<HaloApkEnVo> haloApks = AppService.searchApps(task.query, 5, 1);
		List<SearchAppsVO> searchApps = task.toSearchApps(haloApks);
		return searchApps;
	}
	protected void deliverResults(List<SearchAppsVO> result){
		super.onPostExecute(result);
		callback.onValue(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchApps((String[])params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		deliverResults((List<SearchAppsVO>)result);
	}
}
