// Stand-in for the Baidu Map SDK's RoutePlanSearch: plans driving, transit and walking routes over stubs/data/places.tsv.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.TaxiInfo;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Road distance is the great-circle distance times a detour factor; durations come from a speed per
 * mode (car 25 km/h, walk 1.2 m/s, metro 35 km/h, bus 15 km/h, 5 minutes' wait per ride). Steps
 * are named after the streets of the places nearest the ends and the midpoint. A named end that
 * fits several places gives AMBIGUOUS_ROURE_ADDR with them as suggestions; one that fits none
 * gives RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        // The stand-in holds nothing that needs releasing.
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng[] ends = resolve(option.from, option.to, null, result);
        if (ends != null) {
            int distance = (int) (DistanceUtil.getDistance(ends[0], ends[1]) * 1.3);
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
            for (String[] leg : legs(ends, distance, "行驶")) {
                steps.add(new DrivingRouteLine.DrivingStep(leg[0], leg[1]));
            }
            result.lines = Arrays.asList(new DrivingRouteLine(steps, distance, (int) (distance / 6.94) + 60));
            result.taxiInfo = taxi(distance);
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng[] ends = resolve(option.from, option.to, null, result);
        if (ends != null) {
            int distance = (int) (DistanceUtil.getDistance(ends[0], ends[1]) * 1.2);
            List<WalkingRouteLine.WalkingStep> steps = new ArrayList<WalkingRouteLine.WalkingStep>();
            for (String[] leg : legs(ends, distance, "步行")) {
                steps.add(new WalkingRouteLine.WalkingStep(leg[0], leg[1]));
            }
            result.lines = Arrays.asList(new WalkingRouteLine(steps, distance, (int) (distance / 1.2)));
            result.taxiInfo = taxi((int) (distance * 1.1));
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        LatLng[] ends = resolve(option.from, option.to, option.city, result);
        if (ends != null) {
            double straight = DistanceUtil.getDistance(ends[0], ends[1]);
            List<TransitRouteLine> lines = new ArrayList<TransitRouteLine>();
            if (straight < 800) {
                int walk = (int) (straight * 1.2);
                lines.add(new TransitRouteLine(Arrays.asList(new TransitStep(TransitRouteStepType.WAKLING,
                        null, walk, "步行" + walk + "米到达终点")), walk, (int) (walk / 1.2)));
            } else {
                TransitRouteLine metro = metroLine(ends);
                if (metro != null) {
                    lines.add(metro);
                }
                lines.add(busLine(ends, straight));
            }
            result.lines = lines;
            result.taxiInfo = taxi((int) (straight * 1.3));
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    /**
     * The two ends as points, or null with the result's error (and suggestions) set. The transit
     * city, when given, stands in for a named node's own city.
     */
    private static LatLng[] resolve(PlanNode from, PlanNode to, String city, RoutePlanResult<?> result) {
        List<PoiInfo> startSuggest = null, endSuggest = null;
        LatLng[] ends = new LatLng[2];
        PlanNode[] nodes = {from, to};
        boolean notFound = false;
        for (int i = 0; i < 2; i++) {
            PlanNode node = nodes[i];
            if (node.location != null) {
                ends[i] = node.location;
                continue;
            }
            List<PlaceData.Place> found = PlaceData.byName(city != null ? city : node.city, node.name);
            if (found.size() == 1) {
                ends[i] = found.get(0).location;
            } else if (found.isEmpty()) {
                notFound = true;
            } else {
                List<PoiInfo> suggest = new ArrayList<PoiInfo>();
                for (PlaceData.Place place : found) {
                    suggest.add(place.toPoiInfo());
                }
                if (i == 0) {
                    startSuggest = suggest;
                } else {
                    endSuggest = suggest;
                }
            }
        }
        if (notFound) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return null;
        }
        if (startSuggest != null || endSuggest != null) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
            result.suggestAddrInfo = new SuggestAddrInfo(startSuggest, endSuggest);
            return null;
        }
        return ends;
    }

    /** Entrance and instruction of each leg: along the start street, the middle one, the end one. */
    private static List<String[]> legs(LatLng[] ends, int distance, String verb) {
        String fromStreet = PlaceData.nearest(ends[0]).street;
        String toStreet = PlaceData.nearest(ends[1]).street;
        String midStreet = PlaceData.nearest(new LatLng((ends[0].latitude + ends[1].latitude) / 2,
                (ends[0].longitude + ends[1].longitude) / 2)).street;
        String start = "从起点向" + direction(ends[0], ends[1]) + "出发";
        List<String[]> legs = new ArrayList<String[]>();
        if (fromStreet.equals(toStreet) || distance < 500) {
            legs.add(new String[]{start, "沿" + fromStreet + verb + distance + "米,到达终点"});
            return legs;
        }
        boolean viaMid = !midStreet.equals(fromStreet) && !midStreet.equals(toStreet);
        int first = (int) (distance * (viaMid ? 0.3 : 0.6));
        int middle = viaMid ? (int) (distance * 0.5) : 0;
        legs.add(new String[]{start, "沿" + fromStreet + verb + first + "米"});
        if (viaMid) {
            legs.add(new String[]{"进入" + midStreet, "沿" + midStreet + verb + middle + "米"});
        }
        legs.add(new String[]{"进入" + toStreet, "沿" + toStreet + verb + (distance - first - middle) + "米,到达终点"});
        return legs;
    }

    private static String direction(LatLng from, LatLng to) {
        double angle = Math.toDegrees(Math.atan2((to.longitude - from.longitude)
                * Math.cos(Math.toRadians(from.latitude)), to.latitude - from.latitude));
        return DIRECTIONS[(int) Math.round((angle + 360) / 45) % 8];
    }

    /** Nearest place with metro lines within 2 km of the point, or null. */
    private static PlaceData.Place station(LatLng point) {
        PlaceData.Place best = null;
        for (PlaceData.Place place : PlaceData.all()) {
            double d = DistanceUtil.getDistance(point, place.location);
            if (place.lines.length > 0 && d <= 2000
                    && (best == null || d < DistanceUtil.getDistance(point, best.location))) {
                best = place;
            }
        }
        return best;
    }

    /** Walk to the nearest station, ride one line (or two with a change), walk to the end (walks under 50 m left out). */
    private static TransitRouteLine metroLine(LatLng[] ends) {
        PlaceData.Place board = station(ends[0]);
        PlaceData.Place alight = station(ends[1]);
        if (board == null || alight == null || board == alight) {
            return null;
        }
        String common = null;
        for (String line : board.lines) {
            if (Arrays.asList(alight.lines).contains(line)) {
                common = line;
                break;
            }
        }
        int walk1 = (int) (DistanceUtil.getDistance(ends[0], board.location) * 1.2);
        int walk2 = (int) (DistanceUtil.getDistance(alight.location, ends[1]) * 1.2);
        int ride = (int) (DistanceUtil.getDistance(board.location, alight.location) * 1.3);
        String boardStation = board.name.endsWith("站") ? board.name : board.name + "站";
        String alightStation = alight.name.endsWith("站") ? alight.name : alight.name + "站";
        List<TransitStep> steps = new ArrayList<TransitStep>();
        if (walk1 >= 50) {
            steps.add(new TransitStep(TransitRouteStepType.WAKLING, null, walk1, "步行" + walk1 + "米到" + boardStation));
        }
        int rides;
        if (common != null) {
            steps.add(new TransitStep(TransitRouteStepType.SUBWAY, common, ride,
                    "乘坐" + common + ",到" + alightStation + "下车"));
            rides = 1;
        } else {
            String first = board.lines[0], second = alight.lines[0];
            steps.add(new TransitStep(TransitRouteStepType.SUBWAY, first, ride / 2, "乘坐" + first + ",换乘" + second));
            steps.add(new TransitStep(TransitRouteStepType.SUBWAY, second, ride - ride / 2,
                    "乘坐" + second + ",到" + alightStation + "下车"));
            rides = 2;
        }
        if (walk2 >= 50) {
            steps.add(new TransitStep(TransitRouteStepType.WAKLING, null, walk2, "步行" + walk2 + "米到达终点"));
        }
        int duration = (int) ((walk1 + walk2) / 1.2 + ride / 9.7) + 300 * rides;
        return new TransitRouteLine(steps, walk1 + ride + walk2, duration);
    }

    /** Walk to a stop on the start street, one bus to the end street, walk to the end. */
    private static TransitRouteLine busLine(LatLng[] ends, double straight) {
        String fromStreet = PlaceData.nearest(ends[0]).street;
        String toStreet = PlaceData.nearest(ends[1]).street;
        String bus = (Math.floorMod((fromStreet + toStreet).hashCode(), 980) + 10) + "路";
        int ride = (int) (straight * 1.4);
        int stops = Math.max(1, ride / 800);
        List<TransitStep> steps = new ArrayList<TransitStep>();
        steps.add(new TransitStep(TransitRouteStepType.WAKLING, null, 300, "步行300米到" + fromStreet + "站"));
        steps.add(new TransitStep(TransitRouteStepType.BUSLINE, bus, ride,
                "乘坐" + bus + ",经过" + stops + "站,到" + toStreet + "站下车"));
        steps.add(new TransitStep(TransitRouteStepType.WAKLING, null, 200, "步行200米到达终点"));
        return new TransitRouteLine(steps, 500 + ride, (int) (500 / 1.2 + ride / 4.2) + 300);
    }

    /** City taxi fare: 14 yuan for the first 3 km, 2.5 yuan/km to 15 km, 3.6 yuan/km beyond. */
    private static TaxiInfo taxi(int distance) {
        double km = distance / 1000.0;
        double fare = 14 + Math.max(0, Math.min(km, 15) - 3) * 2.5 + Math.max(0, km - 15) * 3.6;
        return new TaxiInfo(Math.round(fare));
    }
}
