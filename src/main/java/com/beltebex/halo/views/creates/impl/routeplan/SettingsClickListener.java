/*
 * Handles clicks for the route settings view by comparing the clicked view with the owner's
 * fields. Mode buttons set, redraw and save route types 1 walk, 2 bus and 3 drive. The company and
 * home rows open the place picker with select type 1 or 2 under request code 100, which the
 * owner's onActivityResult handles. The clear buttons delete that place.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.content.Intent;
import android.view.View;

import com.beltebex.halo.activities.routeplan.RoutePlanPlaceSelectActivity;
import com.beltebex.halo.util.HaloUtils;

class SettingsClickListener implements View.OnClickListener {
	
	final RoutePlanSettingsView owner;
	
	SettingsClickListener(final RoutePlanSettingsView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.walkButton == v) {
			owner.routeType = 1;
			owner.updateRouteIcons(owner.routeType);
			owner.saveRouteType(owner.routeType);
		} else if (owner.busButton == v) {
			owner.routeType = 2;
			owner.updateRouteIcons(owner.routeType);
			owner.saveRouteType(owner.routeType);
		} else if (owner.driveButton == v) {
			owner.routeType = 3;
			owner.updateRouteIcons(owner.routeType);
			owner.saveRouteType(owner.routeType);
		} else if (owner.companyLayout == v) {
			Intent intent = new Intent(owner.activity, RoutePlanPlaceSelectActivity.class);
			// The picker returns this select type in its result, so onActivityResult knows which
			// keys to reload.
			intent.putExtra("route_plan_place_select_key", 1);
			HaloUtils.startActivityForResultWithAnim(owner.activity, intent, 100);
		} else if (owner.homeLayout == v) {
			Intent intent = new Intent(owner.activity, RoutePlanPlaceSelectActivity.class);
			intent.putExtra("route_plan_place_select_key", 2);
			HaloUtils.startActivityForResultWithAnim(owner.activity, intent, 100);
		} else if (owner.clearHomeButton == v) {
			owner.clearHomePlace();
		} else if (owner.clearCompanyButton == v) {
			owner.clearCompanyPlace();
		}
	}
}
