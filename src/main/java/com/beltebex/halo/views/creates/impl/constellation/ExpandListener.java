package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

/**
 * Expands a constellation card on click by showing the detail rows and the collapse control, and
 * hiding see-more.
 */
class ExpandListener implements View.OnClickListener{
	
	final ConstellationCard host;
	
	ExpandListener(ConstellationCard host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.seeMoreLayout.setVisibility(View.GONE);
		host.detailLayout.setVisibility(View.VISIBLE);
		host.packUpLayout.setVisibility(View.VISIBLE);
	}
	
}
