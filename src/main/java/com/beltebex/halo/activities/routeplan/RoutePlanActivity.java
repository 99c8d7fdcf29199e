/*
 * Plans a route between two places in three modes: 1 transit, 2 driving and 3 walking. The start
 * and end come from intent extras, and each becomes a PlanNode, either from coordinates or from
 * city plus place name. All searches run through one lazily created RoutePlanSearch whose
 * callbacks land in this activity. Each successful result is cached per mode, so switching back to
 * a mode redraws without a new request. Driving and walking are drawn as map overlays; transit is
 * shown as a list. A search for a driving or walking route also fires a transit search, so its
 * taxi price can fill priceText. If a search fails for the mode on screen, the address suggestions
 * replace the endpoints and the search runs again.
 */
package com.beltebex.halo.activities.routeplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.beltebex.halo.R;
import com.beltebex.halo.adapter.route.TransitRouteAdapter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.HaloUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 驾车、步行、公交路线搜索，驾车与步行路线在地图上绘制，公交方案以列表显示
 */
public class RoutePlanActivity extends Activity implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

	/**
	 * This is the mode currently on screen. The result callbacks compare against it to decide
	 * whether to display a result or only cache it.
	 */
	int routeType;
	String fromPlace, toPlace, ask;
	private String city;
	private double fromLat, fromLng;
	private double toLat, toLng;
	boolean routeReady,isLoaded;

	private PlanNode fromNode, toNode;
	private OverlayManager overlayManager;
	RoutePlanSearch routeSearch;

	/**
	 * These are set only on a NO_ERROR callback, and searchRoute checks them before issuing a new
	 * request.
	 */
	private TransitRouteResult transitResult;
	private DrivingRouteResult drivingResult;
	private WalkingRouteResult walkingResult;
	/**
	 * Static and overwritten by every search: searchRoute clears it, and it holds the first route
	 * line of the last result shown.
	 */
	public static RouteLine selectedRoute;

	/**
	 * This one Toast is created in initViews and reused, so a new message replaces the text on
	 * screen and does not stack another toast.
	 */
	Toast toast;

	/**
	 * When set, onCreate skips all view and map setup.
	 */
	private boolean missingExtras;
	TextView costTimeText, priceText;
	private TextView inputText;
	private View contentLayout, lineDetailView;
	View walkTab, transitTab, driveTab;
	private ListView busRouteList;
	private TextView busNumText;

	// 搜索、浏览地图相关
	BaiduMap baiduMap;
	private MapView mapView;
	private TextView startText, endText;
	View walkLayout, transitLayout, driveLayout;
	
	/**
	 * One listener instance is shared by the three tabs and their three surrounding layouts.
	 */
	View.OnClickListener tabClickListener = new RoutePlanTabClickListener(this);

	private void readIntentExtras() {
		Bundle intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			// The city is read from AppState at this moment, and buildNodes and transit searches
			// use it for name-based lookup.
			city = AppState.getCity();
			fromPlace = intentExtras.getString("fromPlace");
			// A missing coordinate extra reads as 0.0, which buildNodes treats as having no
			// coordinate.
			fromLat = intentExtras.getDouble("fromLat");
			fromLng = intentExtras.getDouble("fromLon");
			toPlace = intentExtras.getString("toPlace");
			toLat = intentExtras.getDouble("toLat");
			toLng = intentExtras.getDouble("toLon");
			routeType = intentExtras.getInt("route_type");
			this.ask = intentExtras.getString("ask");
		} else {
			missingExtras = true;
			showToast("出发地和目的地不能为空");
		}

	}

	/**
	 * 显示地图路线等时间、费用
	 * */
	private void showCostSummary(int lineDuration, int lineDistance, float totalPrice) {
		// The formatted duration and the formatted distance are joined with "/".
		costTimeText.setText(HaloUtils.formatDuration(lineDuration) + "/" + HaloUtils.formatDistance(lineDistance));
		// A zero price leaves priceText holding whatever it showed before, for example a price
		// written earlier by the transit callback.
		if (totalPrice != 0) {
			priceText.setText(totalPrice + "元");
		}
	}

	private void showDrivingRoute(DrivingRouteResult drivingRouteResult) {
		// The map view is shown before the result is checked, so the "not found" toast still
		// appears over the map.
		showMapView();
		if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null) {
			// Only the first route line is drawn and priced; any other route lines in the result
			// are not displayed.
			selectedRoute = drivingRouteResult.getRouteLines().get(0);
			DrivingRouteOverlay routePlanOverlay = new RoutePlanDrivingOverlay(this, baiduMap);
			overlayManager = routePlanOverlay;
			// The overlay receives marker clicks on the map, and overlayManager holds a reference
			// to it.
			baiduMap.setOnMarkerClickListener(routePlanOverlay);
			routePlanOverlay.setData(drivingRouteResult.getRouteLines().get(0));
			routePlanOverlay.addToMap();
			routePlanOverlay.zoomToSpan();
			showCostSummary(selectedRoute.getDuration(), selectedRoute.getDistance(), drivingRouteResult.getTaxiInfo()
					.getTotalPrice());
		} else {
			showToast("抱歉，未找到结果");
		}

	}

	/**
	 * 处理地点建议
	 * */
	private void applySuggestions(SuggestAddrInfo suggestAddrInfo, int routeType) {
		// A null suggestion does nothing, including no re-search; the callers then show the
		// not-found toast themselves. Otherwise each end is replaced only by its first suggestion,
		// and the search is repeated. Failed results are never cached, so the repeat always sends
		// a new request, and buildNodes now sees the suggested coordinates and uses withLocation.
		if (suggestAddrInfo != null) {
			List<PoiInfo> startNodes = suggestAddrInfo.getSuggestStartNode();
			List<PoiInfo> endNodes = suggestAddrInfo.getSuggestEndNode();

			// The start is replaced only when there is at least one suggestion, and then by the
			// first one.
			if ((startNodes != null) && startNodes.size() > 0) {
				PoiInfo poiInfo = startNodes.get(0);
				this.fromPlace = poiInfo.name;
				this.fromLat = poiInfo.location.latitude;
				this.fromLng = poiInfo.location.longitude;
				startText.setText(this.fromPlace);
			}

			// Same rule for the destination: the first suggestion, if any, replaces the name,
			// coordinates and shown text.
			if ((endNodes != null) && endNodes.size() > 0) {
				PoiInfo poiInfo = endNodes.get(0);
				this.toPlace = poiInfo.name;
				this.toLat = poiInfo.location.latitude;
				this.toLng = poiInfo.location.longitude;
				endText.setText(this.toPlace);
			}

			// 重找路线
			searchRoute(routeType);

		}
	}

	private void showTransitRoutes(TransitRouteResult transitRouteResult) {
		// Switching to the list view hides the map, the price and the cost texts.
		showBusView();
		if (transitRouteResult != null && transitRouteResult.getRouteLines() != null) {
			List<TransitRouteLine> routeLines = transitRouteResult.getRouteLines();
			TransitRouteAdapter transitRouteAdapter = new TransitRouteAdapter(this, routeLines);
			busRouteList.setAdapter(transitRouteAdapter);
			busRouteList.setOnItemClickListener(new RoutePlanItemClickListener(this));
			if (routeLines == null) {
				busNumText.setVisibility(View.GONE);
			}
			// For example, three route lines give "共3公交方案".
			busNumText.setText("共" + routeLines.size() + "公交方案");
			selectedRoute = routeLines.get(0);
			// The cost texts are filled even though showBusView has just hidden them; they are
			// seen only after a later showMapView.
			showCostSummary(selectedRoute.getDuration(), selectedRoute.getDistance(), transitRouteResult.getTaxiInfo()
					.getTotalPrice());
		} else {
			showToast("抱歉，未找到结果");
		}

	}

	private void showWalkingRoute(WalkingRouteResult walkingRouteResult) {
		// Mirrors showDrivingRoute: the map is shown first, then the first walking line is drawn,
		// zoomed to and priced.
		showMapView();
		if (walkingRouteResult != null && walkingRouteResult.getRouteLines() != null) {
			selectedRoute = walkingRouteResult.getRouteLines().get(0);
			WalkingRouteOverlay routePlanOverlay = new RoutePlanWalkingOverlay(this, baiduMap);
			baiduMap.setOnMarkerClickListener(routePlanOverlay);
			overlayManager = routePlanOverlay;
			routePlanOverlay.setData(walkingRouteResult.getRouteLines().get(0));
			routePlanOverlay.addToMap();
			routePlanOverlay.zoomToSpan();
			showCostSummary(selectedRoute.getDuration(), selectedRoute.getDistance(), walkingRouteResult.getTaxiInfo()
					.getTotalPrice());
		} else {
			showToast("抱歉，未找到结果");
		}

	}

	/**
	 * Wraps a message so that showToast can post it to the UI thread.
	 */
	private class RoutePlanTipRunnable implements Runnable {
		private String message;

		private RoutePlanTipRunnable(String message) {
			this.message = message;
		}

		@Override
		public void run() {
			toast.setText(message);
			toast.show();
		}
	}

	private void showToast(String message) {
		// runOnUiThread lets showToast be called from any thread, such as a search callback.
		this.runOnUiThread(new RoutePlanTipRunnable(message));
	}

	public static void start(String fromPlace, double fromLat, double fromLon, String toPlace, double toLat,
			double toLon, int routeType, Activity context) {
		// The extra keys must match those in readIntentExtras. No "ask" is put here, so initViews
		// hides the question panel.
		Intent intentMaps = new Intent(context, RoutePlanActivity.class);
		intentMaps.putExtra("fromPlace", fromPlace);
		intentMaps.putExtra("fromLat", fromLat);
		intentMaps.putExtra("fromLon", fromLon);
		intentMaps.putExtra("toPlace", toPlace);
		intentMaps.putExtra("toLat", toLat);
		intentMaps.putExtra("toLon", toLon);
		intentMaps.putExtra("route_type", routeType);
		context.startActivity(intentMaps);
	}

	/** 启动路线规划,并传入用户输入的搜索条件ask,显示在路线规划界面上 */
	public static void startWithAsk(String fromPlace, double fromLat, double fromLon, String toPlace, double toLat,
			double toLon, int routeType, String ask, Activity context) {
		// Same extras as start, plus "ask", which initViews shows in inputText and uses to reveal
		// contentLayout.
		Intent i = new Intent(context, RoutePlanActivity.class);
		i.putExtra("fromPlace", fromPlace);
		i.putExtra("fromLat", fromLat);
		i.putExtra("fromLon", fromLon);
		i.putExtra("toPlace", toPlace);
		i.putExtra("toLat", toLat);
		i.putExtra("toLon", toLon);
		i.putExtra("route_type", routeType);
		i.putExtra("ask", ask);
		context.startActivity(i);
	}

	private void initMap() {
		mapView = (MapView) findViewById(R.id.map);
		baiduMap = mapView.getMap();
		// A tap on the map background closes any open info window; see onMapClick.
		baiduMap.setOnMapClickListener(this);
		baiduMap.setOnMapLoadedCallback(new RoutePlanMapLoadedListener(this));
	}

	final void highlightTab(int routeType) {
		// Exactly one tab gets its highlight drawable. For example, routeType 1 highlights transit
		// and resets walk and drive. Any other value changes no background.
		if (routeType == 3) {
			walkTab.setBackgroundResource(R.drawable.navi_walk_highlight);
			transitTab.setBackgroundResource(R.drawable.navi_bus);
			driveTab.setBackgroundResource(R.drawable.navi_drive);
		} else if (routeType == 1) {
			walkTab.setBackgroundResource(R.drawable.navi_walk);
			transitTab.setBackgroundResource(R.drawable.navi_bus_highlight);
			driveTab.setBackgroundResource(R.drawable.navi_drive);
		} else if (routeType == 2) {
			walkTab.setBackgroundResource(R.drawable.navi_walk);
			transitTab.setBackgroundResource(R.drawable.navi_bus);
			driveTab.setBackgroundResource(R.drawable.navi_drive_highlight);
		}
	}

	private void findViews() {
		// Every view field used later by initViews, bindListeners and the show methods is assigned
		// here, so this must run first.
		startText = (TextView) findViewById(R.id.start);
		endText = (TextView) findViewById(R.id.end);
		walkTab = findViewById(R.id.walk);
		transitTab = findViewById(R.id.transit);
		driveTab = findViewById(R.id.drive);
		walkLayout = findViewById(R.id.walk_lay);
		transitLayout = findViewById(R.id.transit_lay);
		driveLayout = findViewById(R.id.drive_lay);
		costTimeText = (TextView) findViewById(R.id.cost_time);
		priceText = (TextView) findViewById(R.id.take_car_price);
		inputText = (TextView) findViewById(R.id.txt_input);
		contentLayout = findViewById(R.id.lay_content);
		lineDetailView = findViewById(R.id.line_detail);
		busRouteList = (ListView) findViewById(R.id.bus_route_listView);
		busNumText = (TextView) findViewById(R.id.txt_bus_num);
	}

	private void initViews() {
		// The toast exists only from here on.
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		startText.setText(this.fromPlace);
		endText.setText(this.toPlace);
		// StringUtils.isEmpty treats both null and "" as empty, so a launch through start, which
		// puts no "ask", hides the panel.
		if (StringUtils.isEmpty(this.ask)) {
			contentLayout.setVisibility(View.GONE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
			inputText.setText(ask);
		}
	}

	final void refreshRoute() {
		// 高亮当前路线类型,搜索该路线;非公交时也搜索公交以取得打车费用
		highlightTab(routeType);
		searchRoute(routeType);
		// On a first refresh with routeType 2, nothing is cached. So this fires a driving search
		// and then a transit search, and the transit callback, seeing routeType 2, only writes the
		// taxi price.
		if (routeType != 1) {
			searchRoute(1);
		}
	}

	private void bindListeners() {
		// Tabs and their layouts share one listener, so a tap on either the icon or its
		// surrounding area is handled the same way.
		walkTab.setOnClickListener(tabClickListener);
		transitTab.setOnClickListener(tabClickListener);
		driveTab.setOnClickListener(tabClickListener);
		walkLayout.setOnClickListener(tabClickListener);
		transitLayout.setOnClickListener(tabClickListener);
		driveLayout.setOnClickListener(tabClickListener);
		inputText.setOnClickListener(new RoutePlanSearchClickListener(this));
		lineDetailView.setOnClickListener(new RoutePlanDetailClickListener(this));
	}

	private void buildNodes() {
		// If either coordinate is 0, the place is looked up by name in the city. For example,
		// fromLat 39.9 with fromLng 0 gives withCityNameAndPlaceName(city, fromPlace), not a
		// LatLng node.
		if ( fromLat == 0	|| fromLng == 0) {
			fromNode = PlanNode.withCityNameAndPlaceName(city, fromPlace);
		} else {
			fromNode = PlanNode.withLocation(new LatLng(fromLat, fromLng));
		}
		if (toLat ==  0|| toLng == 0) {
			toNode = PlanNode.withCityNameAndPlaceName(city, toPlace);
		} else {
			toNode = PlanNode.withLocation(new LatLng(toLat, toLng));
		}
	}

	private void showBusView() {
		// showBusView and showMapView set the same six views to opposite visibility, so whichever
		// runs last decides the layout.
		busRouteList.setVisibility(View.VISIBLE);
		mapView.setVisibility(View.GONE);
		busNumText.setVisibility(View.VISIBLE);
		priceText.setVisibility(View.GONE);
		costTimeText.setVisibility(View.GONE);
		lineDetailView.setVisibility(View.GONE);
	}

	private void showMapView() {
		busRouteList.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);
		busNumText.setVisibility(View.GONE);
		priceText.setVisibility(View.VISIBLE);
		costTimeText.setVisibility(View.VISIBLE);
		lineDetailView.setVisibility(View.VISIBLE);
	}

	private void ensureRouteSearch() {
		// The search object is created on first use, with this activity as its listener. It is
		// destroyed in onDestroy only if it was ever created.
		if (routeSearch == null) {
			routeSearch = RoutePlanSearch.newInstance();
			routeSearch.setOnGetRoutePlanResultListener(this);
		}
	}

	/**
	 * 发起路线规划搜索,已有结果时直接显示
	 */
	public void searchRoute(int routeType) {
		// The previous route and map overlays are dropped first. The nodes are then rebuilt from
		// the current fields, so endpoints changed by suggestions take effect.
		selectedRoute = null;
		baiduMap.clear();
		buildNodes();
		// A cached result for the mode is shown at once; otherwise a request is sent and the
		// matching callback shows it. An unknown mode only clears the map.
		if (2 == routeType) {
			if (drivingResult != null) {
				showDrivingRoute(drivingResult);
			} else {
				// All requests share one RoutePlanSearch. Each result arrives in the matching
				// onGet...RouteResult callback.
				ensureRouteSearch();
				routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(fromNode).to(toNode));
			}
		} else if (1 == routeType) {
			if (transitResult != null) {
				showTransitRoutes(transitResult);
			} else {
				ensureRouteSearch();
				routeSearch.transitSearch((new TransitRoutePlanOption()).from(fromNode).city(city).to(toNode));
			}
		} else if (3 == routeType) {
			if (walkingResult != null) {
				showWalkingRoute(walkingResult);
			} else {
				ensureRouteSearch();
				routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(fromNode).to(toNode));
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeplan);
		// Extras are read before any view exists; findViews must come before initMap, initViews
		// and bindListeners, which all use its fields.
		readIntentExtras();
		if (!missingExtras) {
			findViews();
			initMap();
			initViews();
			bindListeners();
		}

	}

	@Override
	protected void onDestroy() {
		if (routeSearch != null) {
			// A search object exists only if a search was ever started.
			routeSearch.destroy();
		}
		// The MapView is told of each lifecycle step (here destroy, below pause and resume) before
		// the activity's own handling.
		mapView.onDestroy();
		super.onDestroy();
	}

	// 驾车路线结果回调
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult routeResult) {
		routeResult.getTaxiInfo();
		// A failure is acted on only while driving is the mode on screen; otherwise it is dropped
		// silently. When there are no suggestions, the map view is restored and the user is told
		// nothing was found.
		if (routeResult == null || (routeResult.error != SearchResult.ERRORNO.NO_ERROR)) {
			if (routeType == 2) {
				SuggestAddrInfo suggestAddrInfo = routeResult.getSuggestAddrInfo();
				applySuggestions(suggestAddrInfo, 2);
				if (suggestAddrInfo == null) {
					showMapView();
					showToast("抱歉，未找到结果");
				}
			}
			return;
		}
		if (routeResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

		}

		// The result is cached even when another mode is on screen, so a later switch to driving
		// shows it with no new request.
		if (routeResult.error == SearchResult.ERRORNO.NO_ERROR) {
			drivingResult = routeResult;
			if (routeType == 2) {
				showDrivingRoute(routeResult);
			}
		}
	}

	// 公交路线结果回调
	@Override
	public void onGetTransitRouteResult(TransitRouteResult routeResult) {
		// Failures for the transit mode try suggestions. A failure while another mode is on screen
		// falls through to the checks below, which cache nothing because the error is not
		// NO_ERROR.
		if (routeResult == null || routeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			if (routeType == 1) {
				SuggestAddrInfo suggestAddrInfo = routeResult.getSuggestAddrInfo();
				applySuggestions(suggestAddrInfo, 1);
				if (suggestAddrInfo == null) {
					showBusView();
					showToast("抱歉，未找到结果");
				}
				return;
			}
		}
		if (routeResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

		}
		if (routeResult.error == SearchResult.ERRORNO.NO_ERROR) {
			transitResult = routeResult;
			if (routeType == 1) {
				showTransitRoutes(routeResult);
			} else {
				// When another mode is on screen, this transit search only serves to supply the
				// taxi price. For example, with routeType 3 a price of 25.0 sets priceText to
				// "25.0元", and a price of 0 leaves the text unchanged.
				float totalPrice = routeResult.getTaxiInfo().getTotalPrice();
				if (totalPrice != 0) {
					priceText.setText(totalPrice + "元");
				}
			}
		}
	}

	// 步行路线结果回调
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult routeResult) {
		// This handles walking the same way transit is handled above: it tries suggestions only
		// when walking is the mode on screen.
		if (routeResult == null || routeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			if (routeType == 3) {
				SuggestAddrInfo suggestAddrInfo = routeResult.getSuggestAddrInfo();
				applySuggestions(suggestAddrInfo, 3);
				if (suggestAddrInfo == null) {
					showMapView();
					showToast("抱歉，未找到结果");
				}
				return;
			}
		}
		if (routeResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

		}

		if (routeResult.error == SearchResult.ERRORNO.NO_ERROR) {
			// The walking result is cached regardless of the current mode; it is drawn only when
			// walking is on screen.
			walkingResult = routeResult;
			if (routeType == 3) {
				showWalkingRoute(routeResult);
			}

		}
	}

	@Override
	public void onMapClick(LatLng point) {
		// Any tap on the map closes an open info window, such as one shown from a route marker.
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

}
