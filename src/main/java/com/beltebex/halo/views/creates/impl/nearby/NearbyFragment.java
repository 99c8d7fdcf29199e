/*
 * Builds the inline nearby-places card: it inflates the layout and finds its views, reads keyword
 * and location from the semantic params, then starts a NearbySearcher whose answer comes back
 * through NearbySearchCallback2 into showResults. At most five places are listed inline, with the
 * list height set to fit them, while the full list stays in the static results field that
 * SearchNearbyFragment reads once the see-more row opens the search screen. The owner's
 * ItemListener is told when the card is filled or when the search fails to start.
 */
package com.beltebex.halo.views.creates.impl.nearby;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.nearby.EnNearbySemanticParams;
import com.beltebex.halo.model.nearby.NearByDataEnVo;
import com.beltebex.halo.nearby.list.NearbyListAdapter;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment
		extends BaseCreateView {
	
	View rootView;
	private ImageView mapImage;
	private View seeMoreLayout;
	private ListView listView;
	private TextView sizeText;
	private TextView dataFromText;
	private TextView keywordsText;
	private View bottomLine;
	Activity activity;
	String keyword;
	private String location;
	private EnNearbySemanticParams params;
	ItemListener callback;
	ScrollView scrollView;
	/**
	 * Created with the fragment, so posts run on the looper of the thread that constructed it.
	 */
	Handler handler = new Handler();
	/**
	 * Shared with SearchNearbyFragment; holds the last full, untruncated search result.
	 */
	public static List<NearByDataEnVo> results;
	
	public NearbyFragment(Activity activity,
			EnNearbySemanticParams nearbyParams,
			ItemListener itemListener) {
		this.activity = activity;
		this.params = nearbyParams;
		this.callback = itemListener;
	}
	
	private void setListHeight(int height) {
		ViewGroup.LayoutParams params = listView
				.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}
	
	void showResults(List<NearByDataEnVo> results) {
		if (results == null || results.size() == 0) {
			showEmpty();
			return;
		}
		// only the first entries are shown inline, the rest via "see more"
		int maxShowCount = 5;
		// Example: with 8 results, entries 0 to 4 are copied (stopping early at a null entry) and
		// the see-more row stays visible; with 3 results all are shown and the row is hidden.
		if (results != null
				&& results.size() > maxShowCount) {
			List<NearByDataEnVo> subResults = new ArrayList<>();
			for (int i = 0; i < maxShowCount; i++) {
				if (i >= results.size()
						|| results.get(i) == null) {
					break;
				}
				subResults.add(results.get(i));
			}
			results = subResults;
		} else {
			seeMoreLayout.setVisibility(View.GONE);
		}
		NearbyListAdapter itemAdapter = new NearbyListAdapter(
				activity, results, true);
		listView.setAdapter(itemAdapter);
		if (results != null) {
			int itemHeight = 130;
			// Each row counts as 130 dp plus one pixel; if dpToPx returned 390, five rows would
			// give 5 * 391 = 1955 px.
			setListHeight(results.size()
					* (HaloUtils.dpToPx((Context) activity,
							itemHeight) + 1));
		}
		// Posted, so the scroll to the top runs on a later pass of the handler's thread instead of
		// during this update.
		handler.post(new ScrollToTopTask(this));
		seeMoreLayout.setOnClickListener(
				new SeeMoreClickListener(this));
	}
	
	private void inflateView() {
		rootView = LayoutInflater.from(activity)
				.inflate(R.layout.list_item_nearby,
						null);
		rootView.setBackgroundResource(
				R.drawable._00000000);
		ViewHintBinder.applyTextResources(rootView,
				R.layout.list_item_nearby);
	}
	
	private void search() {
		try {
			new NearbySearcher(keyword, location,
					new NearbySearchCallback2(this))
							.start();
		} catch (Exception e) {
			// Reached when the searcher throws before its thread starts, as with a null keyword or
			// location; the card shows zero and the listener is still told.
			showEmpty();
			callback.onItemClick(rootView, "", null);
		}
	}
	
	private void showEmpty() {
		sizeText.setText("0");
		bottomLine.setVisibility(View.GONE);
		seeMoreLayout.setVisibility(View.GONE);
		mapImage.setVisibility(View.GONE);
	}
	
	@Override
	public void findViews() {
		inflateView();
		listView = (ListView) rootView
				.findViewById(R.id.listView);
		sizeText = (TextView) rootView
				.findViewById(R.id.train_data_size);
		scrollView = (ScrollView) rootView
				.findViewById(R.id.scrollView);
		mapImage = (ImageView) rootView
				.findViewById(R.id.map_img);
		mapImage.setVisibility(View.GONE);
		seeMoreLayout = rootView
				.findViewById(R.id.see_more_lay);
		keywordsText = (TextView) rootView
				.findViewById(R.id.nearby_keywords);
		bottomLine = rootView
				.findViewById(R.id.bottom_line);
		dataFromText = (TextView) rootView
				.findViewById(R.id.txt_data_from);
	}
	
	@Override
	public void initData() {
		keyword = params.getKeyword();
		location = params.getLocation();
		dataFromText.setText("Data from Internet");
	}
	
	@Override
	public void showKeywords() {
		keywordsText.setText(keyword);
	}
	
	@Override
	public void loadData() {
		search();
	}
}
