/*
 * Switches route mode when a walking, transit or driving tab, or its surrounding layout, is
 * tapped. It sets routeType to 3, 1 or 2, highlights that tab and searches again.
 */
package com.beltebex.halo.activities.routeplan;

import android.view.View;

class RoutePlanTabClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanTabClickListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored until the map has loaded and set routeReady. A view matching no tab
		// does nothing.
		if (activity.routeReady) {
			if (activity.walkTab == v || activity.walkLayout == v) {
				activity.routeType = 3;
				activity.highlightTab(activity.routeType);
				activity.searchRoute(activity.routeType);

			} else if (activity.transitTab == v || activity.transitLayout == v) {
				activity.routeType = 1;
				activity.highlightTab(activity.routeType);
				activity.searchRoute(activity.routeType);

			} else if (activity.driveTab == v || activity.driveLayout == v) {
				activity.routeType = 2;
				activity.highlightTab(activity.routeType);
				activity.searchRoute(activity.routeType);

			}
		}
	}
}
