/*
 * Supplies the fixed list of service module keys.
 */
package com.beltebex.halo.location;

/**
 * <pre>
 *     desc   : 模块配置
 * </pre>
 */

public class ServiceKeys {
    private static final String[] serviceKeys = new String[]{"uTrain","uFlight", "uNearby", "uStock", "uRoute", "uStar", "uSport", "uConference", "uConcert","uPets","uSales","uAttractions"};

    /**
     * Returns the shared array itself, not a copy.
     */
    public static String[] getServiceKeys() {
        return serviceKeys;
    }
}
