/*
 * Set on each ticket price row, so a click on any row opens the same train detail page as the
 * station-info link.
 */
package com.beltebex.halo.views.creates.impl.train;

import android.view.View;

 class TrainDetailClickListener implements View.OnClickListener {
	 final TrainDetailCreator creator;
	 TrainDetailClickListener(TrainDetailCreator creator) {
		this.creator = creator;
	}
	@Override
	public void onClick(View v) {
		creator.openStationInfo();
	}
}
