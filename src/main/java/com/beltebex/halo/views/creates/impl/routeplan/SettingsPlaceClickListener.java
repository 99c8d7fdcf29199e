/*
 * Opens the place settings through RoutePlanSettingsView when the row shown for missing home or
 * work places is tapped.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.view.View;

class SettingsPlaceClickListener implements View.OnClickListener {
  final RoutePlanCreator owner;

  SettingsPlaceClickListener(RoutePlanCreator routePlanCreator) {
    owner = routePlanCreator;
  }

  @Override
  public void onClick(View view) {
    RoutePlanSettingsView.startPlaceSettings();
  }
}
