/*
 * Worker-thread job that asks the owner's FlightService for flights between the current from and
 * to codes, using the owner's date converted to yyyy/MM/dd. It then hands the list to
 * FlightResultTask on the UI thread.
 */
package com.beltebex.halo.views.creates.impl.plane;

import com.beltebex.halo.model.plane.en.HaloNewFlightEnVo;

import java.util.List;

class FlightQueryTask implements Runnable {
    final PlaneSearchView owner;

    FlightQueryTask(PlaneSearchView planeSearchView3) {
        owner = planeSearchView3;
    }

    @Override
    public void run() {
        List<HaloNewFlightEnVo> flights = owner.planeService.getFlights(owner.fromCode, owner.toCode, owner.formatDate2(owner.date));
        owner.activity.runOnUiThread(new FlightResultTask(this, flights));
    }
}
