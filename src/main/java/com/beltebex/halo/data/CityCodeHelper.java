package com.beltebex.halo.data;

import com.beltebex.halo.config.TrainCities;

/**
 * City name to city code, by the bundled city table of TrainCities (e.g. 上海 gives SHH).
 */
public class CityCodeHelper {

    /** The code of the city, or the name itself when the table has no such city. */
    public static String toCityCode(String cityName) {
        String code = TrainCities.findCityName(cityName);
        return code == null ? cityName : code;
    }
}
