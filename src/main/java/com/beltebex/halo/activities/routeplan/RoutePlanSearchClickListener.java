/*
 * Opens the search screen with the plan screen's ask text as the inputValue extra, which
 * SearchActivity passes on as history. It then finishes the plan screen so back does not return to
 * it.
 */
package com.beltebex.halo.activities.routeplan;

import android.content.Intent;
import android.view.View;

import com.beltebex.halo.activities.search.SearchActivity;
import com.beltebex.halo.util.HaloUtils;

class RoutePlanSearchClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanSearchClickListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		intent.putExtra("inputValue", activity.ask);
		HaloUtils.startActivityWithAnim(activity, intent);
		activity.finish();
	}
}
