/*
 * Opens route directions from the owner's origin to its destination in the current city. It uses
 * the captured coordinates when the origin fell back to the current location, and otherwise the
 * origin name as text.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.MapNavigator;

class RouteDetailClickListener implements View.OnClickListener {
	
	final RouteInfoView owner;
	
	RouteDetailClickListener(final RouteInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
        if (owner.useCurrentLocation) {
            MapNavigator.openRouteToNamedDestination(owner.currentLat, owner.currentLng, owner.fromStation, owner.toStation,
                    AppState.city, 2, owner.activity);
        } else {
            MapNavigator.openRouteByOriginText(owner.fromStation, owner.toStation, AppState.city, 2, owner.activity);
        }
	}
}
