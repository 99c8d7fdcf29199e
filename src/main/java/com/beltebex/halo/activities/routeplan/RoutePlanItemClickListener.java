/*
 * Handles a tap on a transit result row. It saves the row's route line, then opens the detail
 * screen with the plan screen's places, route type, and the price and time text it shows.
 */
package com.beltebex.halo.activities.routeplan;

import android.view.View;
import android.widget.AdapterView;

import com.beltebex.halo.adapter.route.TransitRouteViewHolder;

class RoutePlanItemClickListener implements AdapterView.OnItemClickListener {

	final RoutePlanActivity activity;

	RoutePlanItemClickListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's tag must be a TransitRouteViewHolder set by the adapter, or this cast fails.
		TransitRouteViewHolder holder = (TransitRouteViewHolder) view.getTag();
		// Must be set before start(), since the detail screen reads this field when it fills its
		// views.
		RoutePlanActivity.selectedRoute = holder.line;

		String costStr = activity.priceText.getText().toString();
		String needTimeStr = activity.costTimeText.getText().toString();

		RoutePlanDetailActivity.start(activity.fromPlace, activity.toPlace, costStr, needTimeStr, activity.routeType, activity);
	}
}
