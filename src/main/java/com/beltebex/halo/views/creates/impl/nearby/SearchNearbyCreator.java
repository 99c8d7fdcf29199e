/*
 * Drives the nearby search result screen. launch starts SearchNearbyActivity with a keyword and a
 * list type in the intent extras. initData reads both extras back and shows the keyword. loadData
 * then picks its data source by type: type 2 shows the static NearbyCard.businessList, and any
 * other type shows NearbyCard.poiResult. Each path sets the count text at once and posts a task 30
 * ms later that binds the list adapter. initViews must run before initData and loadData, because
 * both use the views it finds.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.beltebex.halo.R;
import com.beltebex.halo.activities.nearby.SearchNearbyActivity;
import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

/**
 * 兴趣点搜索数据列表
 */
public class SearchNearbyCreator extends BaseCreateView {
	Activity activity;
	private TextView keywordsView;// 搜索关键词
	private TextView resultCountView;// 数据长度
	ListView listView;
	// 传递过来的参数O词 和 搜索来源
	private String searchWords;
	private int listDataType;
	private View rootView;
	/**
	 * A no-argument Handler binds to the constructing thread's looper; the list tasks run there.
	 */
	private Handler handler = new Handler();

	public SearchNearbyCreator(Activity activity, View rootView) {
		this.rootView = rootView;
		this.activity = activity;
	}

	/**
	 * A null POI list leaves both the count and the list untouched; otherwise PoiListTask sets the
	 * adapter 30 ms after the count is shown.
	 */
	private void showPoiResults(PoiResult result) {
		// 读取兴趣点
		List<PoiInfo> pois = result.getAllPoi();
		if (pois != null) {
			resultCountView.setText(String.valueOf(pois.size()));
			handler.postDelayed(new PoiListTask(this, pois), 30);
		}
	}

	/**
	 * The two bundle keys must match the ones readArguments reads; the first tab passes type 1 and
	 * the second tab passes type 2.
	 */
	public static void launch(String searchWords, int listDataType, Activity ac) {
		Intent intent = new Intent(ac, SearchNearbyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("nearby_search_words_key", searchWords);
		bundle.putInt("nearby_listview_data_type_key", listDataType);
		intent.putExtras(bundle);
		ac.startActivity(intent);
		ac.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);// 窗口的出现效果
	}

	/**
	 * Same flow as showPoiResults, but for businesses; SearchListTask binds them 30 ms later.
	 */
	private void showBusinessResults(List<DianpingBusinessVo> pois) {
		// 读取兴趣点
		if (pois != null) {
			resultCountView.setText(String.valueOf(pois.size()));
			handler.postDelayed(new SearchListTask(this, pois), 30);
		}
	}

	/**
	 * Without extras, searchWords stays null and listDataType stays 0, so loadData takes the POI
	 * branch.
	 */
	private void readArguments() {
		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			searchWords = bundle.getString("nearby_search_words_key");
			listDataType = bundle.getInt("nearby_listview_data_type_key");
		}
	}

	@Override
	public void initViews() {
		this.listView = (ListView) rootView.findViewById(R.id.listView);
		this.resultCountView = (TextView) rootView
				.findViewById(R.id.train_data_size);
		// 搜索关键词视图初始化
		keywordsView = (TextView) rootView.findViewById(R.id.nearby_keywords);
	}

	@Override
	public void initData() {
		/********************************** 初始化传来的参数 ********************************/
		readArguments();
		// 赋值文本信息
		keywordsView.setText(searchWords);
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void loadData() {
		// Both sources are static fields that NearbyCard callbacks fill, so if the card has stored
		// nothing for the chosen type, the screen stays empty.
		if (listDataType == 2) {
			// 中文Map API
			if (NearbyCard.businessList != null)
				showBusinessResults(NearbyCard.businessList);
		} else {
			// 英文Map API
			if (NearbyCard.poiResult != null)
				showPoiResults(NearbyCard.poiResult);
		}
	}
}
