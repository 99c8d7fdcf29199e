/*
 * Builds the same four-cell recommendation card through a different search path. Once AppState
 * holds nonzero coordinates, bindKeywords adds a titled placeholder to each cell and starts a
 * NearbySearcher for its key. The results return through NearbySearchCallback to
 * bindRecommendItem, which writes the first entry's title and address and makes the whole cell
 * open that entry's map URL. Until a location exists, refreshItems retries every 300 ms through
 * RecommendRetryTask while retryCount stays positive. initViews must run before loadData so that
 * the inflater and cell layouts exist.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.model.nearby.RecommendSearchKeyVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.NearbyRecommend;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

/**
 * 回退的获取周边兴趣热点
 * 
 * 
 */
public class RecommendNearbyFallbackCreator extends BaseCreateView {
	/**
	 * Host activity, used for resources, inflation and opening web views on click.
	 */
	Activity activity;

	private View rootView;
	// 4格主题
	private RelativeLayout item1Layout;
	private RelativeLayout item2Layout;
	private RelativeLayout item3Layout;
	private RelativeLayout item4Layout;

	private ItemListener callback;
	LayoutInflater inflater;

	private double latitude;
	private double longitude;

	private Handler handler = new Handler();
	/**
	 * 40 retries at 300 ms apart allow about 12 seconds for a location to appear.
	 */
	int retryCount = 40;

	public RecommendNearbyFallbackCreator(Activity context,
			ItemListener callback) {
		this.activity = context;
		this.callback = callback;
	}

	/******************************** 添加视图数据 ***************************************/

	/**
	 * 将搜索到的兴趣点绑定到视图，点击后打开地图页面
	 *  
	 */
	void bindRecommendItem(NearByDataEnVo vo, View itemView, int index,
			RelativeLayout parent) {
		// A null itemView leaves the cell unchanged. The click listener goes on the parent cell,
		// so the whole cell is tappable.
		if (itemView != null) {
			// Center and bottom texts take the entry's title and address; the top text keeps the
			// title set by addRecommendItem.
			TextView title = (TextView) itemView.findViewById(R.id.txt_center);
			TextView mapUrl = (TextView) itemView.findViewById(R.id.txt_bottom);
			title.setText(vo.getTitle());
			mapUrl.setText(vo.getAddress());
			parent.setOnClickListener(new RecommendItemClickListener(this, vo));
		}
	}

	/** 新增视图后按关键词搜索兴趣点 */
	private void addRecommendItem(String key, RelativeLayout parent,
			String titlename, int getWay) {
		View itemView = inflater.inflate(
				R.layout.home_list_item_recommand_nearby_sub_item, null);
		TextView mapTitle = (TextView) itemView.findViewById(R.id.txt_top);
		TextView mapUrl = (TextView) itemView.findViewById(R.id.txt_center);
		mapTitle.setText(titlename);
		mapUrl.setText(HaloUtils.getStringResource(activity,
				R.string.home_nearby_not_available));
		parent.addView(itemView);
		// If creating or starting the searcher throws, the parent is still notified with rootView,
		// and the cell keeps its placeholder.
		try {
			// The search gets the keyword and a fixed city string; the stored coordinates are not
			// passed to it.
			NearbySearcher search = new NearbySearcher(key, "san francisco",
					new NearbySearchCallback(this, itemView, getWay, parent));
			search.execute();
		} catch (Exception e) {
			callback.onItemClick(rootView, "", null);
		}

	}

	/******************************* 以下是初始化方面的方法 ***********************************/
	private void initRootView() {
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
		// Only nonzero coordinates are required here; unlike RecommendNearbyCreator, there is no
		// minimum printed length.
		if (latitude != 0 && longitude != 0) {
			bindKeywords();
			// Notifies the parent once all four searches are started, before any result returns.
			callback.onItemClick(rootView, "", null);
		} else {
			// Each failed check schedules one retry, which RecommendRetryTask runs only while
			// retryCount is positive.
			handler.postDelayed(new RecommendRetryTask(this), 300);
		}
	}

	/**
	 * 分别绑定4个主题
	 * 
	 */
	private void bindKeywords() {
		// Cells are filled in key order, with getWay values 1, 1, 2 and 3 passed through to
		// NearbySearchCallback.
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
		addRecommendItem(keys.getKey1(), item1Layout, title1, 1);
		addRecommendItem(keys.getKey2(), item2Layout, title2, 1);
		addRecommendItem(keys.getKey3(), item3Layout, title3, 2);
		addRecommendItem(keys.getKey4(), item4Layout, title4, 3);
	}

	@Override
	public void initViews() {
		// Creates the inflater, rootView and cell layouts; addRecommendItem needs all of them, so
		// this must precede loadData.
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
