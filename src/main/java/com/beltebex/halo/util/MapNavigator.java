/*
 * Converts coordinates into Baidu's bd09ll system and opens routes, nearby searches and place
 * pages in the Baidu Map app through intent: URIs. Each open method builds a URI string, parses it
 * with Intent.getIntent, and starts it only when isBaiduMapInstalled finds the com.baidu.BaiduMap
 * package. The two route methods that take an origin coordinate fall back to the in-app
 * RoutePlanActivity; the others only warn with a toast. Any exception from parsing or launching is
 * printed and swallowed, so callers get no error back.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.beltebex.halo.activities.routeplan.RoutePlanActivity;
import com.beltebex.halo.model.map.LatLng;

public class MapNavigator {

    /**
     * Scale shared by the two offset formulas below, applied to a coordinate inside sin and cos.
     */
    private static final double x_pi = 52.35987755982988;

    /**
     * Moves a gcj02 point into bd09ll by slightly stretching its radius and angle, then adding
     * fixed offsets of 0.0065 to longitude and 0.006 to latitude. bd09ToGcj02 undoes these steps
     * in reverse order.
     */
    public static LatLng gcjToBd09(double lat, double lng) {
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon, "bd09ll");
    }

    /**
     * Only gcj02 and wgs84 are converted; any other type, bd09ll included, comes back as the same
     * object.
     */
    public static LatLng toBd09(LatLng from) {
        String type = from.getType();
        if ("gcj02".equals(type)) {
            return gcjToBd09(from.getLatitude(), from.getLongitude());
        } else if ("wgs84".equals(type)) {
            return wgs84ToBd09(from.getLatitude(), from.getLongitude());
        } else {
            return from;
        }
    }

    /**
     * Maps 1, 2 and 3 to transit, driving and walking; 0 and any other value give an empty mode
     * name.
     */
    public static String travelModeName(int mode) {
        String modeName = "";
        switch (mode) {
            case 0:
                modeName = "";
                break;
            case 1:
                modeName = "transit";
                break;
            case 2:
                modeName = "driving";
                break;
            case 3:
                modeName = "walking";
                break;
        }
        return modeName;
    }

    /**
     * Coordinates go into the URI as they are, while the names and the city are URI-encoded so
     * separators inside them cannot break the query. When the app is missing, the fallback runs
     * without a toast because the check passes false.
     */
    public static void openRouteNavigation(double fromLatitude, double fromLongitude, String fromTitle,
                                           double toLatitude, double toLongitude, String toTitle,
                                           String cityName, int mode, Activity activity) {
        String modeName = travelModeName(mode);
        String uri = "intent://map/direction?";
        uri += "origin=latlng:" + fromLatitude + "," + fromLongitude + "|name:" + Uri.encode(fromTitle);
        uri += "&destination=latlng:" + toLatitude + "," + toLongitude + "|name:" + Uri.encode(toTitle);
        uri += "&region=" + Uri.encode(cityName);
        uri += "&mode=" + modeName;
        uri += "&referer=ExampleCorp|GasStation";
        uri += "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isBaiduMapInstalled(activity, false)) {
                activity.startActivity(intent);
            } else {
                RoutePlanActivity.start(fromTitle, fromLatitude, fromLongitude, toTitle, toLatitude, toLongitude, mode, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without the app, a toast is shown and nothing else happens; this method has no in-app
     * fallback.
     */
    public static void openNearbySearch(double lat, double lng, String key, int radius, Activity activity) {
        String uri = "intent://map/place/search?";
        uri += "query=" + key;
        uri += "&radius=" + radius;
        uri += "&location=" + lat + "," + lng;
        uri += "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isBaiduMapInstalled(activity, true)) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The destination is known only by name, so the fallback passes 0.0 for its latitude and
     * longitude.
     */
    public static void openRouteToNamedDestination(double originLat, double originLng, String originName,
                                                   String endName, String cityName, int mode, Activity activity) {
        String modeName = travelModeName(mode);
        String uri = "intent://map/direction?";
        uri += "origin=latlng:" + originLat + "," + originLng + "|name:" + Uri.encode(originName);
        uri += "&destination=" + Uri.encode(endName);
        uri += "&region=" + Uri.encode(cityName);
        uri += "&mode=" + modeName;
        uri += "&referer=ExampleCorp|GasStation";
        uri += "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isBaiduMapInstalled(activity, false)) {
                activity.startActivity(intent);
            } else {
                RoutePlanActivity.start(originName, originLat, originLng, endName, 0.0, 0.0, mode, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the place page for the POI's uid; openPlaceDetailByUid does the same from a bare uid.
     */
    public static void openPlaceDetail(PoiInfo poiInfo, Activity activity) {
        String uri = "intent://map/place/detail?";
        uri += "uid=" + poiInfo.uid;
        uri += "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isBaiduMapInstalled(activity, true)) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPlaceDetailByUid(String uid, Activity activity) {
        String uri = "intent://map/place/detail?";
        uri += "uid=" + uid;
        uri += "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isBaiduMapInstalled(activity, true)) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ends are given as text, and unlike the other two route methods a missing app only
     * triggers the warning.
     */
    public static void openRouteByOriginText(String originName, String endName, String cityName, int mode, Activity activity) {
        String modeName = travelModeName(mode);
        String uri = "intent://map/direction?";
        uri += "origin=" + Uri.encode(originName);
        uri += "&destination=" + Uri.encode(endName);
        uri += "&region=" + Uri.encode(cityName);
        uri += "&mode=" + modeName;
        uri += "&referer=ExampleCorp|GasStation";
        uri += "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isBaiduMapInstalled(activity, true)) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A NameNotFoundException or a null PackageInfo both count as not installed, and showWarning
     * decides whether the user sees a short toast.
     */
    public static boolean isBaiduMapInstalled(Context context, boolean showWarning) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled = true;
        try {
            PackageInfo info = packageManager.getPackageInfo(
                    "com.baidu.BaiduMap", PackageManager.GET_GIDS);
            if (info == null) {
                isInstalled = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        if (!isInstalled && showWarning) {
            Toast.makeText(context, "需要安装百度地图哦～", Toast.LENGTH_SHORT).show();
        }
        return isInstalled;
    }

    /**
     * Uses the Baidu SDK converter with GPS as the source system instead of a formula.
     */
    public static LatLng wgs84ToBd09(double lat, double lng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new com.baidu.mapapi.model.LatLng(lat, lng));
        com.baidu.mapapi.model.LatLng latLng = converter.convert();
        return new LatLng(latLng.latitude, latLng.longitude, "bd09ll");
    }

    /**
     * Inverse of gcjToBd09: removes the fixed offsets first, then undoes the radius and angle
     * adjustments.
     */
    public static LatLng bd09ToGcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng, "gcj02");
    }
}
