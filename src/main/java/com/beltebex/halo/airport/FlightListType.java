/*
 * Gson type token describing a list of scheduled flight entries for deserialization.
 */
package com.beltebex.halo.airport;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.plane.en.HaloNewFlightEnVo;

import java.util.List;

class FlightListType extends TypeToken<List<HaloNewFlightEnVo>> {

	
}
