/*
 * Builds a four-cell nearby recommendation card. loadData calls refreshItems, which waits for
 * AppState to hold a usable location and retries every 300 ms until one is found or the retries
 * run out. Once a location is found, bindKeywords fills each cell with a title and a placeholder
 * and starts a business search through DianpingBinder. addKeywordItem replaces a cell's content
 * with a new item and runs a POI keyword search. Its result returns through PoiDetailCallback to
 * addPoiItem, which looks up the first POI's details for PoiDetailBinder. initViews must run
 * before loadData, because the inflater and the four cell layouts are created there.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.nearby.RecommendSearchKeyVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.MapSearchHelper;
import com.beltebex.halo.util.NearbyRecommend;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

/**
 * 特色附近推荐卡片
 * 
 */
public class RecommendNearbyCreator extends BaseCreateView {
	/**
	 * Host activity, used for string resources, layout inflation and the business search.
	 */
	Activity activity;

	private View rootView;
	// 4格主题
	private RelativeLayout item1Layout;
	private RelativeLayout item2Layout;
	private RelativeLayout item3Layout;
	private RelativeLayout item4Layout;

	/**
	 * Receives rootView, an empty string and null once the cell searches have been started.
	 */
	private ItemListener callback;
	LayoutInflater inflater;

	/**
	 * Copied from AppState on each refreshItems call; the searches started afterwards use these
	 * copies.
	 */
	private double latitude;
	private double longitude;

	/**
	 * A no-argument Handler binds to the constructing thread's looper, so retries run on that
	 * thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Retries left while waiting for a location; at 300 ms apart, 600 retries allow about 180
	 * seconds before retrying stops.
	 */
	int retryCount = 600;

	public RecommendNearbyCreator(Activity context, ItemListener callback) {
		this.activity = context;
		this.callback = callback;
	}

	/******************************** 添加视图数据 ***************************************/

	/** 兴趣点搜索完毕后新增视图 */
	final void addPoiItem(PoiResult result, RelativeLayout parent, String name,
			int getWay, View itemView) {
		// Only the first POI is used; a null or empty list leaves the placeholder text that
		// addKeywordItem set.
		List<PoiInfo> pois = result.getAllPoi(); // 搜索定位点
		if (pois != null && pois.size() > 0) {
			// 增加第一个兴趣点视图响应
			PoiInfo poiInfo = pois.get(0);
			// Looks up that POI's details by uid; PoiDetailBinder receives them together with the
			// cell's item view, title, POI, getWay and parent.
			MapSearchHelper.searchPoiDetail(poiInfo.uid,
						new PoiDetailBinder(this, itemView, name,
								poiInfo, getWay, parent));
		}
	}

	/** 新增视图后按关键词搜索兴趣点 */
	final void addKeywordItem(String key, RelativeLayout parent,
			String titlename, int getWay) {
		// Inflated without a parent, so the view is attached only by the addView call below.
		View itemView = inflater.inflate(
				R.layout.home_list_item_recommand_nearby_sub_item, null);
		TextView mapTitle = (TextView) itemView.findViewById(R.id.txt_top);
		TextView mapUrl = (TextView) itemView.findViewById(R.id.txt_center);
		mapTitle.setText(titlename);
		mapUrl.setText(HaloUtils.getStringResource(activity,
				R.string.home_nearby_not_available));
		// Replaces the cell that the business query left showing, so the two do not overlap.
		parent.removeAllViews();
		parent.addView(itemView);
		// When the keyword search finishes, PoiDetailCallback passes parent, title, getWay and
		// this new itemView on to addPoiItem.
		MapSearchHelper.searchNearbyPois(key, latitude,
				longitude, 0, 5, new PoiDetailCallback(this,
						parent, titlename, getWay, itemView));

	}

	/** 新增视图后按关键词查询点评商户 */
	private void addMapKeywordItem(String key, RelativeLayout parent,
			String titlename, int getWay) {
		// Unlike addKeywordItem, this adds to the cell without clearing it; bindKeywords starts
		// each cell here.
		View itemView = inflater.inflate(
				R.layout.home_list_item_recommand_nearby_sub_item, null);
		TextView mapTitle = (TextView) itemView.findViewById(R.id.txt_top);
		TextView mapUrl = (TextView) itemView.findViewById(R.id.txt_center);
		TextView desc = (TextView) itemView.findViewById(R.id.txt_bottom);
		mapTitle.setText(titlename);
		mapUrl.setText(HaloUtils.getStringResource(activity,
				R.string.home_nearby_not_available));
		// The cell shows its title and the not-available text until DianpingBinder handles the
		// business search for AppState's city around the stored coordinates.
		parent.addView(itemView);

		// 查询点评商户
		MapSearchHelper.searchBusinesses(AppState.getCity(),
				latitude, longitude, key, activity,
				new DianpingBinder(this, mapTitle, titlename, mapUrl,
						getWay, desc, parent, key));

	}

	/******************************* 以下是初始化方面的方法 ***********************************/
	private void initRootView() {
		// This inflater is reused by every later add*Item call, so initRootView must run before
		// any of them.
		inflater = LayoutInflater.from(activity);
		rootView = inflater.inflate(R.layout.home_list_item_recommand_nearby,
				null);
		ViewHintBinder.applyTextResources(rootView,
				R.layout.home_list_item_recommand_nearby);
	}

	/** 刷新视图数据 */
	final void refreshItems() {
		latitude = AppState.lat;
		longitude = AppState.lng;
		// Location counts as ready only when both values are nonzero and each prints as at least 5
		// characters. For example, 0.5 prints as "0.5", 3 characters, and counts as not ready,
		// while 31.23 passes.
		if (latitude != 0 && longitude != 0
				&& String.valueOf(latitude).length() >= 5
				&& String.valueOf(longitude).length() >= 5) {
			bindKeywords();
			// The parent is notified as soon as the searches start, before any result arrives.
			callback.onItemClick(rootView, "", null);
		} else {
			// RecommendRetryCreatorTask calls back into this method only while retryCount is
			// positive, so each failed check schedules at most one further try.
			handler.postDelayed(new RecommendRetryCreatorTask(this), 300);
		}
	}

	/**
	 * 分别绑定4个主题
	 *  
	 */
	private void bindKeywords() {
		// The four recommendation keys fill the cells in order. Cells 1 and 2 both use getWay 1,
		// and cells 3 and 4 use 2 and 3.
		RecommendSearchKeyVO keys = NearbyRecommend.getRecommendation(activity);
		// 分组逐一绑定数据
		String title1 = HaloUtils.getStringResource(activity,
				R.string.txt_hungry_title);
		String title2 = HaloUtils.getStringResource(activity,
				R.string.txt_cheap_place_title);
		String title3 = HaloUtils.getStringResource(activity,
				R.string.txt_recent_release_title);
		String title4 = HaloUtils.getStringResource(activity,
				R.string.txt_fun_place_title);

		// 添加一个标题初始数据
		addMapKeywordItem(keys.getKey1(), item1Layout, title1, 1);
		addMapKeywordItem(keys.getKey2(), item2Layout, title2, 1);
		addMapKeywordItem(keys.getKey3(), item3Layout, title3, 2);
		addMapKeywordItem(keys.getKey4(), item4Layout, title4, 3);
	}

	@Override
	public void initViews() {
		// Creates the inflater, rootView and the four cell layouts that bindKeywords fills, so it
		// must precede loadData.
		initRootView();
		item1Layout = (RelativeLayout) rootView.findViewById(R.id.item1);
		item2Layout = (RelativeLayout) rootView.findViewById(R.id.item2);
		item3Layout = (RelativeLayout) rootView.findViewById(R.id.item3);
		item4Layout = (RelativeLayout) rootView.findViewById(R.id.item4);
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void loadData() {
		refreshItems();
	}
}
