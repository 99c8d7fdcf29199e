/*
 * Supplies the fixed list of home-screen module keys.
 */
package com.beltebex.halo.location;

/**
 * <pre>
 *     desc   : "homeNearbyRecommed", "homeRoutePlan", "homeConstellation"模块配置
 * </pre>
 */

public class HomeModuleKeys {
    private static final String[] homeModules = new String[]{"homeNearbyRecommed", "homeConstellation", "homeRoutePlan", "homeEnNearbyRecommed","homeEnConstellation","homeAddMore","homeSports","homeDiscont","homeConcert","homeLatestFilm"};

    /**
     * Returns the shared array itself, so a caller that writes into it changes it for all callers.
     */
    public static String[] getHomeModules() {
        return homeModules;
    }
}
