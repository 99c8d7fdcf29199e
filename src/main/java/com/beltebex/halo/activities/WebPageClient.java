/*
 * Keeps page loading inside WebViewActivity's WebView and drives its progress bar, which is shown
 * when a page starts and hidden when it finishes, after cookies are flushed through
 * CookieSyncManager.
 */
package com.beltebex.halo.activities;

import android.graphics.Bitmap;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltebex.halo.util.HaloUtils;

class WebPageClient extends WebViewClient {
	final WebViewActivity activity;
	
	WebPageClient(WebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
        CookieSyncManager.getInstance().sync();
        HaloUtils.setVisibleIf(false, activity.progressBar);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		HaloUtils.setVisibleIf(true, activity.progressBar);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// After the default handling, the failed page is replaced by a fixed HTML error message
		// loaded into the same view.
		super.onReceivedError(view, errorCode, description, failingUrl);
		String data = "<html><body><h1>error: page not found!</h1></body></html>";
		view.loadData(data, "text/html", "UTF-8");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link is loaded into the activity's own WebView, and returning true tells the
		// WebView the app has handled the navigation itself.
		activity.webView.loadUrl(url);			
		return true;
	}

}
