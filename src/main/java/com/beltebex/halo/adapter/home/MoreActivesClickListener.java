/*
 * Opens the full activities page in a web view titled with the more-actives string when the card's
 * more link is tapped.
 */
package com.beltebex.halo.adapter.home;

import android.view.View;

import com.beltebex.halo.R;
import com.beltebex.halo.util.HaloUtils;

import org.apache.commons.lang3.StringUtils;

class MoreActivesClickListener implements View.OnClickListener {
	final HomeAdapter owner;
	private final String activesUrl;

	@Override
	public void onClick(View v) {
		// A null or empty URL makes the click do nothing.
		if (StringUtils.isNotEmpty(activesUrl)) {
			HaloUtils.openWebView(owner.activity, activesUrl,
					HaloUtils.getStringResource(owner.activity,
							R.string.home_more_actives));
		}
	}

	MoreActivesClickListener(HomeAdapter owner, String activesUrl) {
		super();
		this.owner = owner;
		this.activesUrl = activesUrl;
	}
}
