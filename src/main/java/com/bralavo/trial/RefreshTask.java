package com.bralavo.trial;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.bralavo.interfaces.OnRefreshListener;

/**
 * Represents a task used to refresh data
 * through an {@linkplain OnRefreshListener}
 *
 */
public class RefreshTask extends AsyncTask<Void, Void, Void>{
	
	private OnRefreshListener listener;
	private final SparseArray<RefreshTask> tasks;

	public RefreshTask(OnRefreshListener listener, SparseArray<RefreshTask> references) {
		this.listener = listener;
		this.tasks = references;
	}
	
	/**
	 * finally call on the refresher to do its job!!!
	 * @param params
	 * @return
	 */
	protected Void runRefresh(Void...params){
		// Runs on the background thread. A null listener makes the task do nothing.
		if(listener != null)
			listener.refreshInBackground();
		return null;
	}
	
	protected void finishRefresh(Void result){
		if(listener != null){
			listener.onAfterRefresh();
		}
		
		//handle self removal from the reference
		int index = tasks.indexOfValue(this);
		// This task must still be in tasks. Otherwise indexOfValue gives -1 and keyAt has no valid
		// slot.
		int key = tasks.keyAt(index);
		tasks.remove(key);
		
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runRefresh(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread, so tasks changes there only after onAfterRefresh has returned.
		finishRefresh(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(listener != null){
			listener.onBeforeRefresh();
		}
	}

}
