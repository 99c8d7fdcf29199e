/*
 * Worker-thread setup for PlaneSearchView. It looks up nearby airport codes for both cities and
 * fills any empty from or to code with the first code found. It then starts the flight query and
 * queues the spinner setup on the UI thread.
 */
package com.beltebex.halo.views.creates.impl.plane;

import org.apache.commons.lang3.StringUtils;

class PlaneDataLoadTask implements Runnable {
    final PlaneSearchView owner;

    PlaneDataLoadTask(PlaneSearchView planeSearchView) {
        owner = planeSearchView;
    }

    @Override
    public void run() {
        try {
            // If a lookup throws, the arrays keep their earlier values, and the checks below leave
            // empty codes unset.
            owner.fromStationNames = owner.planeService.getNearbyAirportCodes(owner.fromCity, 10);
            owner.toStationNames = owner.planeService.getNearbyAirportCodes(owner.toCity, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(owner.fromCode)) {
            if (owner.fromStationNames != null && owner.fromStationNames.length > 0) {
                owner.fromCode = owner.fromStationNames[0];
            }
        }
        if (StringUtils.isEmpty(owner.toCode)) {
            if (owner.toStationNames != null && owner.toStationNames.length > 0) {
                owner.toCode = owner.toStationNames[0];
            }
        }
        // The flight query starts before the spinners are built; the spinner step is queued
        // afterwards, so it preselects the codes chosen above.
        owner.loadFlights();
        owner.activity.runOnUiThread(new SpinnerSetupTask(this));
    }
}
