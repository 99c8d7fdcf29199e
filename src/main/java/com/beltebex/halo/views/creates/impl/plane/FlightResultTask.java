/*
 * UI-thread step that passes a fetched flight list, which may be null, back to the PlaneSearchView
 * that started the query.
 */
package com.beltebex.halo.views.creates.impl.plane;

import java.util.List;

class FlightResultTask implements Runnable {
    final         FlightQueryTask owner;
    private final List            flights;

    FlightResultTask(FlightQueryTask flightQueryTask, List flights) {
        owner = flightQueryTask;
        this.flights = flights;
    }

    @Override
    public void run() {
        owner.owner.showResults(flights);
    }
}
