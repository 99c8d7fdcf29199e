/*
 * Opens the news card's more-news URL in a web view titled with the more-news string.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

class MoreNewsClickListener implements View.OnClickListener {
	final HomeAdapter owner;
	private final String moreNewsUrl;

	@Override
	public void onClick(View v) {
		// There is no emptiness check here, so a null or empty URL is passed to openWebView as is.
		HaloUtils.openWebView(
				owner.activity,
				moreNewsUrl,
				HaloUtils.getStringResource(owner.activity,
						R.string.txt_more_news_title));
	}

	MoreNewsClickListener(HomeAdapter owner, String moreNewsUrl) {
		super();
		this.owner = owner;
		this.moreNewsUrl = moreNewsUrl;
	}
}
