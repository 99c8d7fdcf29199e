/*
 * Starts Baidu route searches for transit, driving or walking between two plan nodes. It also
 * picks a "company" or "home" label from the current clock. Each search gets its own
 * RoutePlanSearch, wrapped by destroyAfterResult so the caller's listener sees the result before
 * that object is destroyed. Only the transit search uses the city argument; driving and walking
 * take it but do not pass it on.
 */
package com.beltebex.halo.util;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.Calendar;

public class RoutePlanner {
    public static String getCurrentScene() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        
        // DAY_OF_WEEK runs from SUNDAY to SATURDAY, so this range covers Monday to Friday. With
        // hours 6 to 18 inclusive, a Tuesday at 18:45 gives "company", while 19:00 on that day or
        // 10:00 on a Saturday gives "home".
        if (dayOfWeek >= Calendar.MONDAY && dayOfWeek <= Calendar.FRIDAY) {
            if (hour >= 6 && hour <= 18) {
                return "company";
            }
        }
        return "home";
    }

    public static void searchTransit(PlanNode from, PlanNode to, String city, OnGetRoutePlanResultListener listener) {
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(destroyAfterResult(search, listener));
        search.transitSearch(new TransitRoutePlanOption()
                .from(from)
                .city(city)
                .to(to));
    }

    public static void searchDriving(PlanNode from, PlanNode to, String city, OnGetRoutePlanResultListener listener) {
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(destroyAfterResult(search, listener));
        search.drivingSearch(new DrivingRoutePlanOption().from(from).to(to));
    }

    public static void searchWalking(PlanNode from, PlanNode to, String city, OnGetRoutePlanResultListener listener) {
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(destroyAfterResult(search, listener));
        search.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));
    }

    /**
     * The wrapper forwards whichever of the three result types arrives, then destroys the search
     * so callers never have to release it themselves.
     */
    private static OnGetRoutePlanResultListener destroyAfterResult(final RoutePlanSearch search,
                                                                   final OnGetRoutePlanResultListener listener) {
        return new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                listener.onGetDrivingRouteResult(result);
                search.destroy();
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
                listener.onGetTransitRouteResult(result);
                search.destroy();
            }

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                listener.onGetWalkingRouteResult(result);
                search.destroy();
            }
        };
    }
}
