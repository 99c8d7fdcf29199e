/*
 * Fetches a random joke in the background and delivers it on the UI thread. With no callback it is
 * shown through SearchNavigator, and otherwise it is passed to the callback. The keyword, type and
 * display handler come from the constructor, and the execute arguments are never read.
 */
package com.beltebex.halo.search.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.airport.JokeService;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.model.joke.JokeVO;
import com.beltebex.halo.model.result.JokeResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

/**
 * 搜索笑话的后台任务类
 */
public class JokeSearchTask extends AsyncTask {
	private Activity activity;
	private PlaybackController resultHandler;
	private String type;
	private String keyword;
	/**
	 * Written in fetchJoke on the background thread and read in deliverResult; AsyncTask runs
	 * onPostExecute after doInBackground, so it is filled by then.
	 */
	String title;
	private ResultListener callback;
	protected JokeResultVO fetchJoke(String... params){
		JokeResultVO jokeResultVO = null;
		try {
			title =  HaloUtils.getStringResource(activity, R.string.find_joke_result_hint); 
			JokeVO joke = JokeService.getRandomJoke();
			jokeResultVO = new JokeResultVO(title,keyword,joke);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			jokeResultVO = new JokeResultVO();
		}
		return jokeResultVO;
	}
	protected void deliverResult(JokeResultVO result){
		super.onPostExecute(result);
		if(callback==null){//搜索入口，不通过callback接口获取结果
			SearchNavigator.showResult(activity, resultHandler, true, result, keyword, title, type);
		}else{
			callback.onResult(result);
		}
	}
	public JokeSearchTask(Activity activity, PlaybackController resultHandler,String type,String keyword,ResultListener callback) {
		super();
		this.resultHandler = resultHandler;
		this.activity = activity;
		this.type = type;
		this.keyword = keyword;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast requires execute to receive a String array.
		return fetchJoke((String[])params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((JokeResultVO) result);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
