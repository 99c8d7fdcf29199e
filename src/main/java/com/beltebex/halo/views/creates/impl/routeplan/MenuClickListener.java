/*
 * Opens the place settings through RoutePlanSettingsView when the card's menu icon is tapped, the
 * same action as the settings row.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
  final RoutePlanCreator owner;

  MenuClickListener(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  @Override
  public void onClick(View view) {
    RoutePlanSettingsView.startPlaceSettings();
  }
}
