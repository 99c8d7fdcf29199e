/*
 * Lets the user pick a company or home place by keyword search near the current position, and
 * stores the picked place in the settings preferences. loadContent needs initViews and initData to
 * have run first, since it uses the text views and prefs. search hides the stored-place panel,
 * shows loading and starts a nearby search. Its callback hides loading and fills the list. Tapping
 * a row saves that place under the keys for the current select type, then finishes the activity
 * with result 200 carrying the type back.
 */
package com.beltebex.halo.views.creates.impl.routeplan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.beltebex.halo.R;
import com.beltebex.halo.adapter.route.PoiSearchAdapter;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.util.MapSearchHelper;
import com.beltebex.halo.util.PrefsHelper;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlaceSearchView extends BaseCreateView {
	
	/**
	 * One toast reused for every message, so a new message replaces the text of the one already on
	 * screen.
	 */
	Toast toast;
	SharedPreferences prefs;
	PoiSearchAdapter adapter;
	
	EditText inputText;
	private RelativeLayout loadingLayout;
	ImageButton voiceButton;
	Button searchButton;
	View clearButton;
	ListView resultList;
	private View currentPlaceLayout;
	private TextView currentPoiTitle;
	private TextView currentPoiAddress;
	private String savedName;
	private String savedAddress;
	/**
	 * 1 means the company place and 2 the home place. It is read from the launching intent and
	 * returned under the same extra key on selection.
	 */
	private int selectType;
	
	private View rootView;
	Activity activity;
	
	public PlaceSearchView(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	
	/**
	 * A null info does nothing; otherwise the place is saved before the result is set, so the
	 * caller can read the new values from prefs as soon as it gets result 200.
	 */
	void onPlaceSelected(PoiInfo info) {
		if (null != info) {
			savePlace(info);
			Intent intent = new Intent();
			intent.putExtra("route_plan_place_select_key", selectType);
			activity.setResult(200, intent);
			activity.finish();
		}
	}

	/**
	 * A null or empty POI list leaves the previous rows as they were and only shows a toast.
	 */
	void showSearchResults(PoiResult result, String keyword) {
		List<PoiInfo> list = result.getAllPoi();
		if (null != list && list.size() > 0) {
			adapter.setPois(list);
			adapter.setKeyword(keyword);
			adapter.notifyDataSetChanged();
		} else {
			showToast("暂无数据，请稍候再试");
		}
	}

	/**
	 * Goes through runOnUiThread so callers on any thread can use it.
	 */
	private void showToast(String msg) {
		activity.runOnUiThread(new ToastRunnable(this, msg));
	}
	
	/**
	 * Stores name, detail address, latitude and longitude as strings, each in its own commit. Type
	 * 1 writes the company keys, type 2 the home keys, and any other type writes nothing.
	 */
	private void savePlace(PoiInfo info) {
		if (selectType == 1) {
			prefs.edit().putString("settings.language.common.place.company", info.name).commit();
			prefs.edit().putString("settings.language.common.place.company.detail.address", info.address).commit();
			prefs.edit().putString("settings.language.common.place.company.lat", String.valueOf(info.location.latitude))
			.commit();
			prefs.edit()
					.putString("settings.language.common.place.company.lon", String.valueOf(info.location.longitude))
					.commit();
		} else if(selectType == 2) {
			prefs.edit().putString("settings.language.common.place.home", info.name).commit();
			prefs.edit().putString("settings.language.common.place.home.detail.address", info.address).commit();
			prefs.edit()
					.putString("settings.language.common.place.home.lat", String.valueOf(info.location.latitude))
					.commit();
			prefs.edit()
					.putString("settings.language.common.place.home.lon", String.valueOf(info.location.longitude))
					.commit();
		}
	}
	
	/**
	 * The intent must carry extras. For a type other than 1 or 2 (a missing key reads as 0), both
	 * saved fields stay null and the two text views end up empty.
	 */
	private void loadCurrentPlace() {
		Bundle bundle = activity.getIntent().getExtras();
		selectType = bundle.getInt("route_plan_place_select_key");
		if (1 == selectType) {
			savedName = prefs.getString("settings.language.common.place.company", "");
			savedAddress = prefs.getString("settings.language.common.place.company.detail.address", "");
		} else if (2 == selectType) {
			savedName = prefs.getString("settings.language.common.place.home", "");
			savedAddress = prefs.getString("settings.language.common.place.home.detail.address", "");
		}
		currentPoiTitle.setText(savedName);
		currentPoiAddress.setText(savedAddress);
	}

	/**
	 * 发送请求，查询数据
	 */
	final void search() {
		String inputKey = inputText.getText().toString();
		// Only empty text is rejected; input of spaces alone still starts a search.
		if (StringUtils.isEmpty(inputKey)) {
			showToast("请输入内容");
		} else {
			// The result list replaces the stored-place panel before results arrive, and the
			// loading layout covers the wait.
			currentPlaceLayout.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			showLoading();
			// The callback keeps its own copy of the query, so the keyword given to the adapter
			// matches the rows even if the field has changed since.
			MapSearchHelper.searchNearbyPois(inputKey, AppState.lat, AppState.lng, 0, 50,
	                new SearchResultCallback(this, inputKey));
		}
	}

	private void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Package-private because SearchResultCallback calls it when results come back.
	 */
	final void hideLoading() {
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void initViews() {
		resultList = (ListView) rootView.findViewById(R.id.lv_pois);
		inputText = (EditText) rootView.findViewById(R.id.txt_input);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.lay_loading);
		voiceButton = (ImageButton) rootView.findViewById(R.id.btn_speek);
		searchButton = (Button) rootView.findViewById(R.id.btn_search);
		clearButton = rootView.findViewById(R.id.btn_clear);
		// 当前搜地点布局
		currentPlaceLayout = rootView.findViewById(R.id.curr_place_lay);
		currentPoiTitle = (TextView) rootView.findViewById(R.id.curr_poi_title);
		currentPoiAddress = (TextView) rootView.findViewById(R.id.curr_poi_address);
	}

	@Override
	public void initData() {
		// Starts with empty text; ToastRunnable sets the real message before each show.
		toast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
		adapter = new PoiSearchAdapter(activity, null);
		resultList.setAdapter(adapter);
        prefs = PrefsHelper.getSettingsPrefs(activity);
	}

	@Override
	public void bindListeners() {
		voiceButton.setOnClickListener(new VoiceSearchClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		inputText.addTextChangedListener(new SearchInputWatcher(this));
	}

	@Override
	public void loadContent() {
		loadCurrentPlace();
	}
}
