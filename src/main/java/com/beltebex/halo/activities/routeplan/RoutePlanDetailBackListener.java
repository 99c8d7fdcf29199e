/*
 * Closes the detail screen when tapped, so the user returns to the screen that opened it.
 */
package com.beltebex.halo.activities.routeplan;

import android.view.View;

class RoutePlanDetailBackListener implements View.OnClickListener {
	final RoutePlanDetailActivity activity;

	RoutePlanDetailBackListener(RoutePlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
