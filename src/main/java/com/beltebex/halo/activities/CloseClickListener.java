/*
 * Closes the web view screen on tap; WebViewActivity overrides the transition method, so its own
 * animations play instead.
 */
package com.beltebex.halo.activities;

import android.view.View;

import com.beltebex.halo.R;

class CloseClickListener implements View.OnClickListener {
	
	final WebViewActivity activity;

	CloseClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
	}
}
