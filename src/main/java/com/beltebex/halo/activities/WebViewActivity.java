/*
 * Shows a web page in a WebView with a title bar, a close button and a progress bar. onCreate sets
 * the layout, reads the URL and title from the "_webview_url" and "_webview_title" extras, then
 * builds the views, clients and settings and starts the load, and finally wires the close button;
 * initViews needs the extras read first. WebPageClient, ProgressWebChromeClient and
 * CloseClickListener reach back into the package-visible webView and progressBar fields.
 */
package com.beltebex.halo.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;

import org.apache.commons.lang3.StringUtils;

public class WebViewActivity extends Activity {

	Intent intent;
	String url;
	String title;
	
	WebView webView;
	private ImageView closeButton;
	private TextView titleView;
	ProgressBar progressBar;
	private WebChromeClient chromeClient;
	
	private void readIntentExtras(){
		this.intent = getIntent();
		this.url = this.intent.getStringExtra("_webview_url");
		this.title = this.intent.getStringExtra("_webview_title");
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews(){
		this.webView = (WebView)findViewById(R.id.webview);
		
		closeButton = (ImageView) findViewById(R.id.btn_close);
		titleView = (TextView) findViewById(R.id.web_title);
		
		this.progressBar = (ProgressBar)findViewById(R.id.loading);
		// The title text and its 16sp size are applied only when a non-empty title was passed;
		// otherwise whatever the layout set stays.
		if(!StringUtils.isEmpty(this.title)) {
			this.titleView.setText(this.title);
			this.titleView.setTextSize(16);
		}
		this.chromeClient = new ProgressWebChromeClient(progressBar, this);
		WebSettings setting = this.webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setAppCacheEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_DEFAULT);
		setting.setBuiltInZoomControls(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setSupportZoom(true);
		setting.setLoadsImagesAutomatically(true);
		this.webView.setWebChromeClient( this.chromeClient);
		this.webView.setWebViewClient(new WebPageClient(this));
		// WebPageClient syncs cookies through CookieSyncManager.getInstance(), which needs this first.
		CookieSyncManager.createInstance(this);
		this.webView.loadUrl(url);
	}
	
	private void bindListeners(){
		this.closeButton.setOnClickListener(new CloseClickListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ViewHintBinder.applyTextResources(HaloUtils.getContentView(this), R.layout.activity_webview);
		readIntentExtras();
		initViews();
		bindListeners();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView's own history first and only falls through to the default
		// behaviour, closing the screen, once there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		// The passed animations are ignored; every call, including the close button's, plays
		// in_from_left and out_from_right.
		super.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
	}
	

}
