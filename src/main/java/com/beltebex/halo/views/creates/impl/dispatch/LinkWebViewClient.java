/*
 * Keeps followed links in the same WebView: the URL is loaded into the view itself, and returning
 * true stops default handling.
 */
package com.beltebex.halo.views.creates.impl.dispatch;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {
	final ActionDispatcher dispatcher;

	LinkWebViewClient(ActionDispatcher actionDispatcher) {
		this.dispatcher = actionDispatcher;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
