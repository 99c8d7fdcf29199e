/*
 * Reports WebView load progress to the progress bar by posting each value to a ProgressHandler
 * bound to the main looper, which does the view updates, so the bar is only changed on the UI
 * thread.
 */
package com.beltebex.halo.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

@SuppressLint("HandlerLeak")
public class ProgressWebChromeClient extends WebChromeClient {

	ProgressBar progressBar;
	private Activity activity;

	private Handler progressHandler = new ProgressHandler(this, Looper.getMainLooper());

	public ProgressWebChromeClient(ProgressBar progressBar, Activity activity) {
		super();
		this.progressBar = progressBar;
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView webview, int progress) {
		// The what code 0 is not read; the handler uses only the boxed progress in obj.
		Message msg = progressHandler.obtainMessage(0, progress);
		progressHandler.sendMessage(msg);
		super.onProgressChanged(webview, progress);
	}
}
