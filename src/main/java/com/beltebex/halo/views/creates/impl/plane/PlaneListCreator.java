/*
 * Builds the flight result screen. The static startSearch runs a PlaneListFetcher with a
 * PlaneSearchCallback that, when invoked, opens SearchPlaneActivity with the results as extras. An
 * instance later reads those extras back, fills the header texts and the list, and gives the list
 * a fixed pixel height. The extra keys read here match the ones PlaneSearchCallback writes.
 * fillData uses views found in bindViews and fields set by initData, so both must have run first;
 * handler, listView, scrollView and activity are package-visible for the helper listener and
 * tasks.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.plane.adapter.PlaneResultAdapter;
import com.beltebex.halo.model.plane.result.PlaneListResultVo;
import com.beltebex.halo.model.plane.result.PlaneResultItem;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

/**
 * 航班列表
 */
public class PlaneListCreator extends BaseCreateView {

	private PlaneListResultVo planResult;
	private String fromStation;
	private String toStation;
	private String queryDate;

	private TextView setoutView;
	private TextView destView;
	private TextView trainCountView;
	private TextView queryDateView;
	ListView listView;
	ScrollView scrollView;
	Handler handler = new Handler();

	private View rootView;
	Activity activity;

	public PlaneListCreator(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	/**
	 * Writes the pixel height into the list's existing layout params and reapplies them; it is
	 * used for the initial fit and for each row expand or collapse.
	 */
	final void setListHeight(int listHeight) {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = listHeight;
		listView.setLayoutParams(params);
	}
	/**
	 * 发起搜索
	 */
	public static void startSearch(String from, String to, String date,
			Activity context) {
		PlaneListFetcher search = new PlaneListFetcher(from, to, date,
				 new PlaneSearchCallback(context, from, to, date));
		search.execute();
	}


	private void readIntentExtras() {
		// 取得从上一个Activity当中传递过来的参数
		Bundle bundle = activity.getIntent().getExtras();
		// 从Bundle当中根据key取得value
		if (bundle != null) {
			// Each value stays null when its key is absent from the bundle.
			planResult = (PlaneListResultVo) bundle.getSerializable("plane_listview_data_key");
			fromStation = bundle.getString("plane_from_sation_key");
			toStation = bundle.getString("plane_to_sation_key");
			queryDate = bundle.getString("plane_query_date_key");
		}
	}

	@Override
	public void bindViews() {
		listView = (ListView) rootView.findViewById(R.id.listView);
		setoutView = (TextView) rootView.findViewById(R.id.setout_address);
		destView = (TextView) rootView.findViewById(R.id.dest_address);
		trainCountView = (TextView) rootView.findViewById(R.id.train_data_size);
		queryDateView = (TextView) rootView.findViewById(R.id.query_date);
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
	}

	@Override
	public void initData() {
		// 读取intent extras
		readIntentExtras();
	}


	@Override
	public void bindListeners() {
	}

	@Override
	public void fillData() {
		setoutView.setText(fromStation);
		destView.setText(toStation);
		setoutView.setText(fromStation);
		queryDateView.setText(HaloUtils.formatRelativeDate(queryDate, "yyyy-MM-dd"));

		List<PlaneResultItem> planItems = planResult.getItems();
		PlaneResultAdapter planAdapter = new PlaneResultAdapter(activity, planItems, fromStation, toStation);
		listView.setAdapter(planAdapter);

		// When the result has no item list, the adapter still gets null, and the height, count and
		// click listener are left unset.
		if (planItems != null) {
			// For example, 3 items where 90 dp is 180 px gives 3 × 181 − 1 = 542 px: each row plus
			// a 1 px gap, minus the gap after the last row.
			int h = planItems.size() * (HaloUtils.dpToPx(activity, 90) + 1) - 1; // 每项90dp加1像素间隔
			setListHeight(h);

			// 显示列表总数
			trainCountView.setText(String.valueOf(planItems.size()));

			// 列表项监听
			listView.setOnItemClickListener(new PlaneItemClickListener(this));
		}

		// 滚动到顶部
		handler.post(new ScrollToTopTask2(this));
	}
}
