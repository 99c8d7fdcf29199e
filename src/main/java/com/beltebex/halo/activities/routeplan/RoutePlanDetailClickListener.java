/*
 * Opens the route detail screen with the plan screen's places and route type, plus the price and
 * time text it currently shows. It leaves the selected route as it is.
 */
package com.beltebex.halo.activities.routeplan;

import android.view.View;

class RoutePlanDetailClickListener implements View.OnClickListener{

	final RoutePlanActivity activity;

	RoutePlanDetailClickListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String priceStr = activity.priceText.getText().toString();
		String costTimeStr = activity.costTimeText.getText().toString();
		RoutePlanDetailActivity.start(activity.fromPlace, activity.toPlace, priceStr, costTimeStr, activity.routeType, activity);

	}
}
