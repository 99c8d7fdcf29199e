/*
 * Builds a nearby-places card for a keyword taken from semantic parameters: the store name if set,
 * otherwise the service type. start begins only when the keyword is non-empty. requestLocation
 * waits for a nonzero AppState position, then searchByKeyword queries businesses for the current
 * city; searchNearby instead runs a POI search through MapSearchHelper. showPoiResult and
 * showBusinessList render results as up to five rows, a static map with numbered markers, the
 * total count and a data-source label, and empty results go to showEmpty. initViews must run
 * first, because it inflates the card and looks up every view the other methods use.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltebex.halo.R;
import com.beltebex.halo.nearby.list.NearbyAdapter;
import com.beltebex.halo.nearby.list.PoiListAdapter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.map.LatLng;
import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.model.nearby.NearbySemanticParams;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.MapNavigator;
import com.beltebex.halo.util.MapSearchHelper;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NearbyCard extends BaseCreateView {

	private ListView listView;
	private TextView dataSizeText;
	ScrollView scrollView;
	private ImageView mapImage;
	private View seeMoreLayout;
	private TextView keywordsText;
	private View bottomLine;
	private TextView dataSourceText;
	private View dataSourceLogo;

	View rootView;
	Activity activity;
	String keyword;
	ItemListener callback;
	private NearbySemanticParams semanticParams;

	/**
	 * Copied from AppState in requestLocation. loadPoiMap and loadBusinessMap treat them as BD-09
	 * and convert them to GCJ-02 for the user's marker.
	 */
	double latitude;
	double longitude;

	private Handler handler = new Handler();
	int maxVisibleItems = 5;

	/**
	 * Static, so these are shared by every NearbyCard instance rather than held per card.
	 */
	public static PoiResult poiResult;
	public static List<DianpingBusinessVo> businessList;

	public NearbyCard(Activity activity, NearbySemanticParams semanticParams, ItemListener callback) {
		this.activity = activity;
		this.semanticParams = semanticParams;
		this.callback = callback;
	}

	/*
	 * use for correct height of ListView
	 */
	private void setListHeight(int finalHeight) {
		// Callers pass rows × (dpToPx(130) + 1), so the list gets an explicit pixel height
		// covering every shown row.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = finalHeight;
		listView.setLayoutParams(params);
	}

	void showPoiResult(PoiResult poiResult) {
		dataSourceLogo.setVisibility(View.GONE);
		// On success, the label and the hidden logo are set again at the end. On the empty path
		// they keep the values set here.
		dataSourceText.setText("百度地图");

		List<PoiInfo> poiList = poiResult.getAllPoi();
		if (poiList != null && poiList.size() != 0) {

			List<PoiInfo> showList;
			// With more than five results, the first five are copied, stopping early at a null
			// entry, and "see more" stays visible. With five or fewer, the list is used as is and
			// "see more" is hidden. For example, 8 results show 5 rows while the count text reads
			// 8.
			if (poiList.size() > 5) {
				showList = new ArrayList<PoiInfo>();
				for (int i = 0; i < 5; i++) {
					if (i >= poiList.size()) {
						break;
					}
					PoiInfo info = poiList.get(i);
					if (info == null) {
						break;
					}
					showList.add(info);
				}
			} else {
				seeMoreLayout.setVisibility(View.GONE);
				showList = poiList;
			}

			loadPoiMap(showList);

			PoiListAdapter adapter = new PoiListAdapter(activity, showList, true);
			listView.setAdapter(adapter);

			if (showList != null) {
				// For example, if dpToPx(130) returns 260, five rows give 5 × 261 = 1305 px.
				setListHeight((HaloUtils.dpToPx(activity, 130) + 1) * showList.size());
				dataSizeText.setText(String.valueOf(poiList.size()));
				listView.setOnItemClickListener(new NearbyTabItemClickListener(this));
			}

			// Posted rather than run directly, so the task runs after this method returns, once
			// the new adapter and height are in place.
			handler.post(new ResultScrollTopTask(this));
			seeMoreLayout.setOnClickListener(new NearbyFirstTabClickListener(this));
			dataSourceText.setText("百度地图");
			dataSourceLogo.setVisibility(View.GONE);
		} else {
			showEmpty();
		}
	}

	/**
	 * Same flow as showPoiResult but for business results. It uses a different adapter and
	 * different item and see-more listeners, sets a different source label, and makes the source
	 * logo visible. On the empty path the label and logo are not touched.
	 */
	void showBusinessList(List<DianpingBusinessVo> dataList) {
		if (dataList != null && dataList.size() != 0) {

			List<DianpingBusinessVo> showList;
			if (dataList.size() > 5) {
				showList = new ArrayList<DianpingBusinessVo>();
				for (int i = 0; i < 5; i++) {
					if (i >= dataList.size()) {
						break;
					}
					DianpingBusinessVo info = dataList.get(i);
					if (info == null) {
						break;
					}
					showList.add(info);
				}
			} else {
				seeMoreLayout.setVisibility(View.GONE);
				showList = dataList;
			}

			loadBusinessMap(showList);

			NearbyAdapter adapter = new NearbyAdapter(activity, showList, true);
			listView.setAdapter(adapter);

			if (showList != null) {
				setListHeight((HaloUtils.dpToPx(activity, 130) + 1) * showList.size());
				dataSizeText.setText(String.valueOf(dataList.size()));
				listView.setOnItemClickListener(new ItemClickNoOpListener(this));
			}

			handler.post(new ListScrollTopTask(this));
			seeMoreLayout.setOnClickListener(new NearbySecondTabClickListener(this));
			dataSourceText.setText("大众点评");
			dataSourceLogo.setVisibility(View.VISIBLE);
		} else {
			showEmpty();
		}
	}

	/**
	 * Builds the static map request: a green marker at the user's position, then red markers
	 * labelled 1, 2, and so on for each shown POI. All positions are converted from BD-09 to
	 * GCJ-02, and the image loads asynchronously into mapImage.
	 */
	private void loadPoiMap(List<PoiInfo> list) {
		LatLng gcjGps = MapNavigator.bd09ToGcj02(latitude, longitude);
		String path = "?key=YOUR_TENCENT_MAP_KEY";
		path += "&markers=color:green|" + gcjGps.latitude + "," + gcjGps.longitude;
		int i = 0;
		for (PoiInfo info : list) {
			LatLng gcj = MapNavigator.bd09ToGcj02(info.location.latitude, info.location.longitude);
			path += "&markers=color:red|label:" + (i + 1) + "|" + gcj.latitude + "," + gcj.longitude;
			i++;
		}

		// Width is the screen width minus 20 dp and height is 120 dp, each capped at 1680 and 1200
		// px. For example, a 1080 px screen where 20 dp = 40 px and 120 dp = 240 px gives size
		// 1040*240.
		int mapW = HaloUtils.getDisplayMetrics(activity).widthPixels - HaloUtils.dpToPx(activity, 20);
		int mapH = HaloUtils.dpToPx(activity, 120);
		if (mapW > 1680) {
			mapW = 1680;
		}
		if (mapH > 1200) {
			mapH = 1200;
		}

		String url = "http://apis.map.qq.com/ws/staticmap/v2/" + path + "&size=" + mapW + "*" + mapH;
		ImageLoader.getInstance().displayImage(url, mapImage, HaloUtils.defaultImageOptions());
	}

	private void loadBusinessMap(List<DianpingBusinessVo> list) {
		LatLng gcjGps = MapNavigator.bd09ToGcj02(latitude, longitude);
		String path = "?key=YOUR_TENCENT_MAP_KEY";
		path += "&markers=color:green|" + gcjGps.latitude + "," + gcjGps.longitude;
		int i = 0;
		for (DianpingBusinessVo info : list) {
			// Business coordinates are used as GCJ-02 directly, with no conversion, unlike the POI
			// markers.
			LatLng gcj = new LatLng(info.getLatitude(), info.getLongitude(), "gcj02");
			path += "&markers=color:red|label:" + (i + 1) + "|" + gcj.latitude + "," + gcj.longitude;
			i++;
		}

		int mapW = HaloUtils.getDisplayMetrics(activity).widthPixels - HaloUtils.dpToPx(activity, 20);
		int mapH = HaloUtils.dpToPx(activity, 120);
		if (mapW > 1680) {
			mapW = 1680;
		}
		if (mapH > 1200) {
			mapH = 1200;
		}

		String url = "http://apis.map.qq.com/ws/staticmap/v2/" + path + "&size=" + mapW + "*" + mapH;
		ImageLoader.getInstance().displayImage(url, mapImage, HaloUtils.defaultImageOptions());
	}

	private void inflateCard() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.list_item_nearby, null);
		rootView.setBackgroundResource(R.drawable._00000000);
		ViewHintBinder.applyTextResources(rootView, R.layout.list_item_nearby);
	}

	/**
	 * Needs a position from AppState first. Either coordinate being exactly 0.0 counts as no fix
	 * yet, and the check is retried every 300 ms, five times, before the card shows empty.
	 */
	final void requestLocation() {
		latitude = AppState.lat;
		longitude = AppState.lng;
		if (latitude != 0.0 && longitude != 0.0) {
			try {
				searchByKeyword();
			} catch (Exception e) {
				showEmpty();
				callback.onItemClick(rootView, "", null);
			}
		} else {
			handler.postDelayed(new CreatorRetryTask(this), 300L);
		}
	}

	/**
	 * Searches with the current keyword and stored position, passing 0 and 50. The map image gets
	 * its route click listener only when this path runs.
	 */
	final void searchNearby() {
		MapSearchHelper.searchNearbyPois(keyword, latitude, longitude,
				0, 50, new PoiResultCallback(this));
		mapImage.setOnClickListener(new MapRouteClickListener(this));
	}

	/**
	 * Uses AppState's city plus the latitude and longitude that requestLocation set just before.
	 */
	private void searchByKeyword() {
		MapSearchHelper.searchBusinesses(AppState.getCity(), latitude, longitude,
				keyword, activity, new BusinessListCallback(this));
	}

	/**
	 * Shows a count of 0 and hides the bottom line, "see more" and the map. The list and its
	 * adapter are left as they were.
	 */
	final void showEmpty() {
		dataSizeText.setText("0");
		bottomLine.setVisibility(View.GONE);
		seeMoreLayout.setVisibility(View.GONE);
		mapImage.setVisibility(View.GONE);
	}

	@Override
	public void initViews() {
		inflateCard();
		listView = (ListView) rootView.findViewById(R.id.listView);
		dataSizeText = (TextView) rootView.findViewById(R.id.train_data_size);
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
		mapImage = (ImageView) rootView.findViewById(R.id.map_img);
		seeMoreLayout = rootView.findViewById(R.id.see_more_lay);
		keywordsText = (TextView) rootView.findViewById(R.id.nearby_keywords);
		bottomLine = rootView.findViewById(R.id.bottom_line);
		dataSourceText = (TextView) rootView.findViewById(R.id.data_come_from_end);
		dataSourceLogo = rootView.findViewById(R.id.data_come_logo_lay);
	}

	@Override
	public void loadData() {

		keyword = semanticParams.getStore();
		// StringUtils.isEmpty treats null as empty, so a null or empty store falls back to the
		// service type. That may itself be empty, in which case start does nothing.
		keyword = StringUtils.isEmpty(keyword) ? semanticParams.getServiceType() : keyword;
	}

	@Override
	public void bindListeners() {
		keywordsText.setText(keyword);
	}

	@Override
	public void start() {
		// With no keyword, no location wait or search runs, and callback is never called from this
		// path.
		if (!StringUtils.isEmpty(keyword)) {
			requestLocation();
		}
	}

}
