package com.beltebex.halo.views.creates.impl.sports;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.sports.EnCommonSportsActivity;
import com.beltebex.halo.model.sports.EventRtnVo;
import com.beltebex.halo.ui.sports.SportsEventAdapter;
import com.beltebex.halo.util.EventResultListener;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.SportsEventQuery;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Card of the first events of one category (SportsEventQuery.createSportsConfig numbers), titled
 * with the category and the asked keyword. "More events" opens the whole list in
 * EnCommonSportsActivity. The card goes to the listener once the events, or none, have arrived.
 */
public class MoreEventsCard extends BaseCreateView implements EventResultListener,
		View.OnClickListener {

	/** Events shown on the card; the rest are behind "more events". */
	private static final int MAX_SHOW_COUNT = 3;

	Activity activity;
	private int category;
	private String keyword;
	private ItemListener callback;
	private View rootView;
	private TextView titleView;
	private ListView listView;
	private View seeMoreLayout;

	public MoreEventsCard(Activity activity, int category, String keyword, ItemListener callback) {
		this.activity = activity;
		this.category = category;
		this.keyword = keyword;
		this.callback = callback;
	}

	@Override
	public void initViews() {
		rootView = LayoutInflater.from(activity).inflate(R.layout.list_item_en_sports, null);
		titleView = (TextView) rootView.findViewById(R.id.txt_title);
		listView = (ListView) rootView.findViewById(R.id.lv_events);
		seeMoreLayout = rootView.findViewById(R.id.see_more_lay);
	}

	@Override
	public void initData() {
		// e.g. "Concert: Boston"; category 4 has no words of its own.
		String title = StringUtils.capitalize(SportsEventQuery.createSportsConfig(category).getInCludeWords());
		if (StringUtils.isNotEmpty(keyword)) {
			title = StringUtils.isEmpty(title) ? keyword : title + ": " + keyword;
		}
		titleView.setText(title);
	}

	@Override
	public void bindListeners() {
		seeMoreLayout.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		SportsEventQuery.loadSportsEvents(activity, category, keyword, this);
	}

	@Override
	public void onEventsLoaded(List<EventRtnVo> events) {
		seeMoreLayout.setVisibility(events.size() > MAX_SHOW_COUNT ? View.VISIBLE : View.GONE);
		if (events.size() > MAX_SHOW_COUNT) {
			events = events.subList(0, MAX_SHOW_COUNT);
		}
		listView.setAdapter(new SportsEventAdapter(activity, events));
		callback.onItemClick(rootView, "", null);
	}

	/**
	 * No events: the card is shown empty.
	 */
	@Override
	public void onResult(int what, Object object) {
		seeMoreLayout.setVisibility(View.GONE);
		callback.onItemClick(rootView, "", null);
	}

	/**
	 * "More events": the whole list of this category and keyword.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, EnCommonSportsActivity.class);
		intent.putExtra(EventListCard.CATEGORY_KEY, category);
		intent.putExtra(EventListCard.KEYWORD_KEY, keyword);
		HaloUtils.startActivityWithAnim(activity, intent);
	}
}
