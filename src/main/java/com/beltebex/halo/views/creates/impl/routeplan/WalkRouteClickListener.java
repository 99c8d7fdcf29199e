/*
 * Starts navigation of type 3 from the walking row; showWalkingRoute attaches it only when a
 * walking route was found.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class WalkRouteClickListener implements View.OnClickListener {
  final RoutePlanCreator owner;

  WalkRouteClickListener(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  @Override
  public void onClick(View view) {
    owner.startNavigation(3);
  }
}
