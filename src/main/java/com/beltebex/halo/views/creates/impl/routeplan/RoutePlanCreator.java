/*
 * Builds the home or work route card. It inflates its own layout, waits for a location fix, loads
 * the saved home and work places and picks which one to route to. It then starts transit, driving
 * and walking searches, and RoutePlanResultListener feeds their results back to showTransitRoute,
 * showDrivingRoute and showWalkingRoute. The card goes to the host once, through attachToHost,
 * whether or not places are set. Current position, destination and cityName are shared state:
 * refreshRoute and updateDestination set them before requestRoutes, and startNavigation reads them
 * when a row is tapped.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.MapNavigator;
import com.beltebex.halo.util.PrefsHelper;
import com.beltebex.halo.util.RoutePlanner;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 回家/去公司路线规划卡片
 */
public class RoutePlanCreator extends BaseCreateView {
    /**
     * 当前位置与目的地距离不超过该值（米）时视为已在目的地附近
     */
    private static int NEAR_DISTANCE_M = 500;
    private View busLayout;
    private View driveLayout;
    private View walkLayout;
    private TextView busTimeView;
    private TextView busDesView;
    private TextView driveTimeView;
    private TextView driveDesView;
    private TextView walkTimeView;
    private TextView walkDesView;
    private TextView taxiPriceView;
    private View routeShowLayout;
    private View noSettingsLayout;
    private View settingsLayout;
    private View menuView;
    Handler handler = new Handler();
    LayoutInflater inflater;
    /**
     * Guards attachToHost so the card reaches the host only once, even when refreshRoute runs
     * again.
     */
    private boolean routeShown;
    private View rootView;
    private double currentLat;
    private double currentLon;
    private String currentLabel = "当前位置";
    // 设置地址
    private String homeOrWork;
    // 目的地址
    private double destLat;
    private double destLon;
    /**
     * AppState's city, set by requestRoutes ("上海" until then); startNavigation passes it.
     */
    private String cityName = "上海";
    /**
     * destLat, destLon and destName are set together by updateDestination and read by isNearby,
     * requestRoutes and startNavigation.
     */
    private String destName;
    // 搜寻路线
    OnGetRoutePlanResultListener routeListener = new RoutePlanResultListener(this);

    private ItemListener host;
    // lat lon
    private double companyLat = 31.237281;
    /**
     * These defaults, like the home ones, are overwritten by loadSavedPlaces whenever both place
     * names are saved; refreshRoute only routes after that succeeds.
     */
    private double companyLon = 121.472992;
    // company
    private String companyName = "示例大楼";
    private double homeLat = 31.211147;
    private double homeLon = 121.619926;
    // home
    private String homeName = "示例住宅区";

    private TextView titleView;
    /**
     * Remaining location retries. RouteRefreshTask reads and decrements it, and once it reaches 0
     * no further refreshRoute call is made.
     */
    int retryCount = 50;

    private Activity activity;

    public RoutePlanCreator(Activity activity, ItemListener host) {
        this.activity = activity;
        this.host = host;
    }

    // 开始导航
    void startNavigation(int type) {
        // Type comes from the tapped row: 1 bus, 2 driving, 3 walking. Position and destination
        // are whatever refreshRoute and updateDestination last stored.
        MapNavigator.openRouteNavigation(currentLat, currentLon, currentLabel, destLat, destLon, destName, cityName,
                type, activity);
    }

    void showDrivingRoute(DrivingRouteResult drivingResult) {
        List<DrivingRouteLine> result = drivingResult.getRouteLines();
        // Only the first route line is shown. A null or empty list leaves the row without a click
        // listener, so no navigation can start from it.
        if (result != null && result.size() > 0) {
            DrivingRouteLine rline = result.get(0);
            // 所用时间
            driveTimeView.setText(formatDuration(rline.getDuration()));
            // 路程
            driveDesView.setText(formatDistance(rline.getDistance()));
            // 点击
            driveLayout.setOnClickListener(new DriveRouteClickListener(this));
        } else {
            driveTimeView.setText("没有开车线路推荐");
            driveDesView.setText(null);
        }
    }

    void showTransitRoute(TransitRouteResult transitResult) {
        List<TransitRouteLine> result = transitResult.getRouteLines();
        // i counts route lines in the summary, and j counts vehicle steps within one line.
        int i = 0;
        String tag = "";
        // The time shown belongs to the first line only, while the summary text spans several
        // lines and the taxi price comes from the result as a whole.
        if (result != null && result.size() > 0) {
            // 选择第一条线路
            TransitRouteLine rline = result.get(0);

            // The summary covers at most the first three lines, separated by '/'. Each line lists
            // its bus and subway step titles joined by '→', and other step types are skipped. For
            // example, a line with steps L1 then L2, followed by a line with just L3, gives
            // 'L1→L2/L3'.
            for (TransitRouteLine item : result) {
                if (i > 2) {
                    break;
                }
                if (i != 0) {
                    tag += "/";
                }

                int j = 0;
                for (TransitStep step : item.getAllStep()) {
                    TransitRouteStepType t = step.getStepType();
                    if (TransitRouteStepType.BUSLINE.equals(t) || TransitRouteStepType.SUBWAY.equals(t)) {
                        String title = step.getVehicleInfo().getTitle();
                        if (j == 0) {
                            tag += title;
                        } else {
                            tag += "→" + title;
                        }
                        j++;
                    }
                }
                i++;
            }
            
            // 所用时间
            busTimeView.setText(formatDuration(rline.getDuration()));
            // 路程
            busDesView.setText(tag);
            // 出租车费用
            taxiPriceView.setText(String.valueOf(transitResult.getTaxiInfo().getTotalPrice()));

            // 点击
            busLayout.setOnClickListener(new BusRouteClickListener(this));
        } else {
            busTimeView.setText("没有公交线路推荐");
            busDesView.setText(null);
        }
    }

    void showWalkingRoute(WalkingRouteResult walkingResult) {
        List<WalkingRouteLine> result = walkingResult.getRouteLines();
        // Same rule as driving: first line only, and the click listener is attached only when a
        // line exists.
        if (result != null && result.size() > 0) {
            WalkingRouteLine rline = result.get(0);
            // 路程
            walkDesView.setText(formatDistance(rline.getDistance()));
            // 所用时间
            walkTimeView.setText(formatDuration(rline.getDuration()));
            // 点击
            walkLayout.setOnClickListener(new WalkRouteClickListener(this));
        } else {
            walkTimeView.setText("没有步行线路推荐");
            walkDesView.setText(null);
        }
    }

    private String formatDistance(int distance) {
        // Below 1000 the value is shown with the 米 suffix unchanged. Otherwise the integer
        // division by 10 truncates the last digit before dividing by 100.0, so 12345 becomes 1234
        // and then 12.34千米, truncated rather than rounded.
        if (distance < 1000) {
            return distance + "米";
        } else {
            double tmp = distance / 10 / 100.0;
            return tmp + "千米";
        }
    }

    private String formatDuration(int duration) {
        // The value is treated as seconds and split into whole hours and leftover whole minutes;
        // remaining seconds are dropped and the hours part is omitted at zero. For example, 3725
        // gives 1个小时2分钟 and 45 gives 0分钟.
        int hours = duration / 3600;
        int mins = (duration % 3600) / 60;
        String hoursPart = hours == 0 ? "" : hours + "个小时";
        String minutesPart = mins + "分钟";
        return hoursPart+minutesPart;
    }

    private void initRootView() {
        inflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the card stays detached until it is passed to the host.
        rootView = inflater.inflate(R.layout.home_list_item_route_planning, null);
        int resId = R.layout.home_list_item_route_planning;
        ViewHintBinder.applyTextResources(rootView, resId);
    }

    final void refreshRoute() {
        // AppState holds the last known position; a zero latitude or longitude is taken as no fix
        // yet.
        currentLat = AppState.lat;
        currentLon = AppState.lng;

        if (currentLat == 0 || currentLon == 0) {
            // 获取不到定位，延后再个获取
            handler.postDelayed(new RouteRefreshTask(this), 300);
            return;
        }

        // 是否已经配置地址
        boolean isSet = loadSavedPlaces();

        // With both places saved, the destination and title are chosen before the card is attached
        // and the searches start; without them only the settings prompt is shown.
        if (isSet) {
            updateDestination();
            attachToHost();
            requestRoutes();
        } else {
            // 未设置，不显示路线图
            routeShowLayout.setVisibility(View.GONE);
            noSettingsLayout.setVisibility(View.VISIBLE);
            attachToHost();
        }
    }

    private void requestRoutes() {
        try {
            // The searches and startNavigation both use AppState's city.
            cityName = AppState.getCity();
            PlanNode stNode = PlanNode.withLocation(new LatLng(currentLat, currentLon));
            PlanNode enNode = PlanNode.withLocation(new LatLng(destLat, destLon));
            RoutePlanner.searchTransit(stNode, enNode, cityName, routeListener);
            RoutePlanner.searchDriving(stNode, enNode, cityName, routeListener);
            RoutePlanner.searchWalking(stNode, enNode, cityName, routeListener);
        } catch (Exception e) {
            onRouteError();
        }
    }

    private void onRouteError() {
    }

    private void updateDestination() {
        String title;
        // The scene string decides the default target: "home" routes home, and any other value,
        // including null, routes to the company.
        homeOrWork = RoutePlanner.getCurrentScene();
        if ("home".equals(homeOrWork)) {
            title = "回家";
            // 回家
            destLat = homeLat;
            destLon = homeLon;
            destName = homeName;
        } else {
            title = "去公司";
            // 去向公司
            destLat = companyLat;
            destLon = companyLon;
            destName = companyName;
        }
        // If the user is already within NEAR_DISTANCE_M of that target, the other place is chosen
        // instead. For example, being 300 m from home during the home scene gives a route to the
        // company titled 去公司.
        if (isNearby()) {
            if ("home".equals(homeOrWork)) {
                title = "去公司";
                destLat = companyLat;
                destLon = companyLon;
                destName = companyName;
            } else {
                title = "回家";
                destLat = homeLat;
                destLon = homeLon;
                destName = homeName;
            }
        }
        // 改变标题
        titleView.setText(title);
    }
    /**
     * 是否距离终点目的地很近
     */
    private boolean isNearby() {
        // Uses the distance DistanceUtil reports between the current position and the destination
        // fields; exactly 500 still counts as near.
        double s = DistanceUtil.getDistance(new LatLng(currentLat, currentLon), new LatLng(destLat, destLon));
        if (s <= NEAR_DISTANCE_M) {
            return true;
        }
        return false;
    }

    private void attachToHost() {
        if (!routeShown) {
            routeShown = true;
           
            host.onItemClick(rootView, "", "");
        }
    }

    /**
     * 从设置信息加载到内存
     */
    public boolean loadSavedPlaces() {
        // Returns false, leaving all six place fields untouched, if either name is missing or
        // empty; otherwise it overwrites names and coordinates together.
        SharedPreferences preferences = PrefsHelper.getSettingsPrefs(activity);
        String home = preferences.getString("settings.language.common.place.home", "");
        String company = preferences.getString("settings.language.common.place.company", "");

        if (StringUtils.isEmpty(home) || StringUtils.isEmpty(company)) {
            return false;
        } else {
            homeName = home;
            // Missing coordinates read as "0" and parse to 0.0; a stored value that is not a
            // number makes Double.parseDouble throw NumberFormatException.
            homeLat = Double.parseDouble(preferences.getString("settings.language.common.place.home.lat", "0"));
            homeLon = Double.parseDouble(preferences.getString("settings.language.common.place.home.lon", "0"));

            companyName = company;
            companyLat = Double.parseDouble(preferences.getString("settings.language.common.place.company.lat", "0"));
            companyLon = Double.parseDouble(preferences.getString("settings.language.common.place.company.lon", "0"));
            return true;
        }
    }

    @Override
    public void bindViews() {
        // Must come before the lookups, because rootView does not exist until the layout is
        // inflated.
        initRootView();

        busLayout = rootView.findViewById(R.id.bus_lay);
        driveLayout = rootView.findViewById(R.id.drive_lay);
        walkLayout = rootView.findViewById(R.id.walk_lay);

        titleView = (TextView) rootView.findViewById(R.id.route_plan_title);
        busTimeView = (TextView) rootView.findViewById(R.id.bus_time);
        busDesView = (TextView) rootView.findViewById(R.id.bus_des);
        driveTimeView = (TextView) rootView.findViewById(R.id.drive_time);
        driveDesView = (TextView) rootView.findViewById(R.id.drive_des);
        walkTimeView = (TextView) rootView.findViewById(R.id.walk_time);
        walkDesView = (TextView) rootView.findViewById(R.id.walk_des);
        taxiPriceView = (TextView) rootView.findViewById(R.id.take_taxi_price);

        routeShowLayout = rootView.findViewById(R.id.route_plan_show_lay);
        noSettingsLayout = rootView.findViewById(R.id.no_settings_place_lay);
        settingsLayout = rootView.findViewById(R.id.click_to_settings_place_lay);
        menuView = rootView.findViewById(R.id.ico_card_menu);
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListeners() {
        // 设置未配置地址
        settingsLayout.setOnClickListener(new SettingsPlaceClickListener(this));
        // 菜单同样进入地址设置
        menuView.setOnClickListener(new MenuClickListener(this));
    }

    @Override
    public void fillData() {
        // Only starts the refresh; the route rows fill in later, when the searches call back.
        refreshRoute();
    }
}
