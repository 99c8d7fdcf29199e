/*
 * Opens the business URL captured at bind time in a web view, titled with the business name,
 * through the activity of the creator that owns the binder.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.view.View;

import com.beltebex.halo.util.HaloUtils;

class DianpingClickListener implements View.OnClickListener {
	
	private final String url;
	final DianpingBinder binder;
	private final String name;
	
	DianpingClickListener(DianpingBinder parent, String url2,
			String title) {
		this.binder = parent;
		this.url = url2;
		this.name = title;
	}
	
	@Override
	public void onClick(View view) {
		HaloUtils.openWebView(binder.owner.activity,
				url, name);
	}
}
