/*
 * Drives the full nearby-results screen. launchSearch starts SearchEnNearbyActivity with the
 * keyword in its extras, initData reads the keyword back and shows it, and loadData lists whatever
 * NearbyFragment.results holds from the last inline search. No new search runs here.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.nearby.SearchEnNearbyActivity;
import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

public class SearchNearbyFragment
		extends BaseCreateView {
	
	ListView listView;
	private TextView countText;
	private TextView keywordsText;
	private View rootView;
	private Handler handler = new Handler();
	private String keyword;
	Activity activity;
	
	public SearchNearbyFragment(Activity activity,
			View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	public static void launchSearch(String keyword,
			Activity activity) {
		Intent intent = new Intent(activity,
				SearchEnNearbyActivity.class);
		Bundle bundle = new Bundle();
		// The key must match the one read in readIntentKeyword, or the keyword arrives as null.
		bundle.putString("nearby_search_words_key",
				keyword);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(
				R.anim.zoomin, R.anim.zoomout);
	}
	
	private void showCount(List<NearByDataEnVo> results) {
		// With no stored results, the count and list are left untouched; otherwise the count shows
		// the full size and ResultListTask sets the adapter 30 ms later.
		if (results != null) {
			countText.setText(
					String.valueOf(results.size()));
			handler.postDelayed(
					new ResultListTask(this, results),
					30);
		}
	}
	
	private void readIntentKeyword() {
		Intent intent = activity.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			keyword = bundle.getString(
					"nearby_search_words_key");
		}
	}
	
	@Override
	public void findViews() {
		listView = (ListView) rootView
				.findViewById(R.id.listView);
		countText = (TextView) rootView
				.findViewById(R.id.train_data_size);
		keywordsText = (TextView) rootView
				.findViewById(R.id.nearby_keywords);
	}
	
	@Override
	public void initData() {
		readIntentKeyword();
		keywordsText.setText(keyword);
	}
	
	@Override
	public void showKeywords() {
	}
	
	@Override
	public void loadData() {
		showCount(NearbyFragment.results);
	}
}
