/*
 * Looks up a keyword through SearchLookup in the background and hands the answer to the callback
 * on the UI thread. The lookup returns a map whose "action" entry picks the result type. "uWiki"
 * wraps the "data" entry as wiki content with title, and any other action wraps it as a web view
 * under "uSearchWeb".
 */
package com.beltebex.halo.search.task;

import android.os.AsyncTask;

import com.beltebex.halo.airport.SearchLookup;
import com.beltebex.halo.model.result.BaiduWikiResultVO;
import com.beltebex.halo.model.result.WebviewResultVO;
import com.beltebex.halo.model.webview.WebViewVO;
import com.beltebex.halo.model.wiki.WikiVO;
import com.beltebex.halo.views.callback.ResultListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索网内容的后台任务类
 */
public class WikiSearchTask extends AsyncTask {
	String title;
	private ResultListener callback;

	protected Map<String,Object> fetchWiki(String... params){
		Map<String,Object> data = new HashMap<String,Object>();
		// Used when execute gets no arguments or a null first argument.
		String keyword = "Main_page";
		if(params.length>0){
			if(params[0]!=null){
				keyword = params[0];
			}
		}
		// The one-argument URLEncoder.encode turns spaces into '+', so "New York" is looked up as
		// "New+York".
		data = SearchLookup.lookup(URLEncoder.encode(keyword));
		return data;
	}

	protected void deliverResult(Map<String, Object> result) {
		super.onPostExecute(result);
		// The map and its "action" entry must be non-null, or toString throws.
		String action = result.get("action").toString();
		if("uWiki".equals(action)){
			WikiVO wiki = (WikiVO) result.get("data");
			BaiduWikiResultVO wikiResult = new BaiduWikiResultVO(title,action,wiki);
			callback.onResult(wikiResult);
		}else{
			// Any action other than "uWiki" expects "data" to be a WebViewVO.
			WebViewVO wv = (WebViewVO) result.get("data");
			WebviewResultVO webviewResult = new WebviewResultVO("","uSearchWeb",wv);
			callback.onResult(webviewResult);
		}
	}

	public WikiSearchTask(ResultListener callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast requires execute to receive a String array.
		return fetchWiki((String[])params);
	}
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((Map<String, Object>) result);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
