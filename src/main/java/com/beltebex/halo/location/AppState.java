/*
 * Holds process-wide mutable state in static fields: the current activity and views, login and
 * user details, location and last queries, and the language mode. Nothing here synchronizes
 * access.
 */
package com.beltebex.halo.location;

import android.app.Activity;
import android.view.View;

import com.beltebex.halo.model.semantic.SemanticAnswer;
import com.beltebex.halo.util.AudioPlayer;
import com.beltebex.halo.views.creates.impl.home.HomeCardsController;
import com.beltebex.halo.widget.slidingmenu.SlidingMenu_bak;

import java.util.List;

/**
 * <pre>
 *     desc   : 状态管理
 * </pre>
 */

public class AppState {

    public static boolean initialized = false;
    public static Activity activity = null;
    public static com.beltebex.halo.views.creates.impl.home.SettingsCard homeView = null;
    public static List<SemanticAnswer> semanticAnswers = null;
    public static boolean syncEnabled = false;
    public static boolean loggedIn = false;
    public static String voiceText;
    public  static  AudioPlayer utilHelper = null;
    public  static double lastLat = 0, lastLng = 0;
    public static double lat = 0, lng = 0;
    public static String city;
    public static String district;
    public static String street;
    public static String poiName;
    public static String keyword;
    public static String lastQuery;
    public static String searchWord;
    /**
     * SearchHistoryStore reads this to pick its history key.
     */
    public static boolean englishMode = false;
    public static String token;
    public static String userId;
    public static String nickname;
    public static String phone;
    public static String locationName;
    public static SlidingMenu_bak slidingMenu = null;
    public static View rootView = null;
    public static View headerView = null;
    public static HomeCardsController homeController = null;
    public static boolean needsRefresh = false;

    /**
     * Reached only through the two accessors below.
     */
    private static boolean locationPending;

    public static void setLocationPending(boolean locationPending){
        AppState.locationPending = locationPending;
    }

    public static boolean isLocationPending(){
        return locationPending;
    }

    /**
     * Falls back to a fixed default city when none is set. Otherwise it strips one trailing 省, 市
     * or 县 and writes the result back into city, so 杭州市 becomes 杭州.
     */
    public static String getCity() {
        if (city == null) {
            city = "上海";
        } else {
            if (city.endsWith("省") || city.endsWith("市") || city.endsWith("县"))
                city = city.substring(0, city.length() - 1);
        }
        return city;
    }
}
