package com.bralavo.trial;

import android.os.AsyncTask;

import com.bralavo.interfaces.OnRefreshListener;

/**
 * AsyncTask order: onBeforeRefresh, then refreshInBackground off the UI thread, then
 * onAfterRefresh back on it.
 */
class RefreshTask extends AsyncTask<Void,Void,Void> {
	
	final PullToRefreshLayout owner;
	
	private OnRefreshListener listener;
	
	RefreshTask(final PullToRefreshLayout owner, final OnRefreshListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	protected Void doRefresh(final Void... v) {
		if (listener != null) {
			listener.refreshInBackground();
		}
		return null;
	}

	protected void finishRefresh(final Void v) {
		if (listener != null) {
			listener.onAfterRefresh();
		}
		super.onPostExecute(v);
		// Runs after onAfterRefresh, so the listener still sees the LOADING state.
		this.owner.resetState(); 
	}

	@Override
	protected Void doInBackground(final Void... params) {
		return doRefresh(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		finishRefresh(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onBeforeRefresh();
		}
	}
}
