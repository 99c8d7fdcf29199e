/*
 * Starts navigation of type 1 from the bus row; showTransitRoute attaches it only when a transit
 * route was found.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class BusRouteClickListener implements View.OnClickListener {
  final RoutePlanCreator owner;

  BusRouteClickListener(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  @Override
  public void onClick(View view) {
    owner.startNavigation(1);
  }
}
