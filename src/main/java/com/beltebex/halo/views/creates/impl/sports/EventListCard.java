package com.beltebex.halo.views.creates.impl.sports;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.sports.EventRtnVo;
import com.beltebex.halo.ui.sports.SportsEventAdapter;
import com.beltebex.halo.util.EventResultListener;
import com.beltebex.halo.util.SportsEventQuery;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

/**
 * The whole event list of the category that the activity was started with (int extra
 * CATEGORY_KEY, sports when absent; the asked keyword in KEYWORD_KEY), in the activity's list.
 */
public class EventListCard extends BaseCreateView implements EventResultListener {

	public static final String CATEGORY_KEY = "category";
	public static final String KEYWORD_KEY = "keyword";

	private Activity activity;
	private View rootView;
	private ListView listView;
	private View loadingLayout;
	private int category;
	private String keyword;

	public EventListCard(Activity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	@Override
	public void findViews() {
		listView = (ListView) rootView.findViewById(R.id.listView);
		loadingLayout = rootView.findViewById(R.id.lay_loading);
	}

	@Override
	public void readParams() {
		category = activity.getIntent().getIntExtra(CATEGORY_KEY, 1);
		keyword = activity.getIntent().getStringExtra(KEYWORD_KEY);
	}

	@Override
	public void loadData() {
		SportsEventQuery.loadSportsEvents(activity, category, keyword, this);
	}

	@Override
	public void onEventsLoaded(List<EventRtnVo> events) {
		loadingLayout.setVisibility(View.GONE);
		listView.setAdapter(new SportsEventAdapter(activity, events));
	}

	/**
	 * No events: the list stays empty.
	 */
	@Override
	public void onResult(int what, Object object) {
		loadingLayout.setVisibility(View.GONE);
	}
}
