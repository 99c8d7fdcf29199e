/*
 * Starts navigation of type 2 from the driving row; showDrivingRoute attaches it only when a
 * driving route was found.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class DriveRouteClickListener implements View.OnClickListener {
  final RoutePlanCreator owner;

  DriveRouteClickListener(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  @Override
  public void onClick(View view) {
    owner.startNavigation(2);
  }
}
