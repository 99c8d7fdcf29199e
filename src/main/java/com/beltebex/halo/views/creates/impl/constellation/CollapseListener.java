package com.beltebex.halo.views.creates.impl.constellation;

import android.view.View;

/**
 * Collapses a constellation card on click by hiding the detail rows and the collapse control, and
 * showing see-more again.
 */
class CollapseListener implements View.OnClickListener{
	final ConstellationCard host;
	
	CollapseListener(ConstellationCard host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		host.seeMoreLayout.setVisibility(View.VISIBLE);
		host.detailLayout.setVisibility(View.GONE);
		host.packUpLayout.setVisibility(View.GONE);
	}
	
}
