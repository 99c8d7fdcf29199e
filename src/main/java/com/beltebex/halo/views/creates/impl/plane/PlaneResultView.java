/*
 * Result card for a flight query given as station names and a date. initViews inflates the card
 * and finds its widgets, and initData reads the cities and the date from the params. loadData
 * starts a PlaneListFetcher, whose PlaneResultCallback stores the result and calls showResults.
 * showResults fills the header and sizes the ListView so that every row fits inside the
 * ScrollView, then scrolls back to the top. Several fields are package-private because the helper
 * listeners and tasks read them directly.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.plane.PlaneSemanticParams;
import com.beltebex.halo.model.plane.result.PlaneListResultVo;
import com.beltebex.halo.model.plane.result.PlaneResultItem;
import com.beltebex.halo.plane.adapter.PlaneResultAdapter;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlaneResultView extends BaseCreateView {
	private String fromCity;
	private String toCity;
	private String date;

	View           convertView;
	ListView       lv;
	ScrollView     scHello;
	PlaneListResultVo result;

	private View      btnShare;

	private View      bottom_line;
	private TextView  fromAddressTV;
	private TextView  toAddressTV;
	private TextView  train_data_size_tv;
	private TextView  query_date_tv;

	Handler handler = new Handler();
	Activity activity;
	private PlaneSemanticParams params;
	ItemListener callback;

	public PlaneResultView(Activity activity, PlaneSemanticParams params, ItemListener callback) {
        this.activity = activity;
		this.params = params;
		this.callback = callback;
	}

	/**
	 * Sets a fixed pixel height; used both for the first fit and when a row's cabin section opens
	 * or closes.
	 */
	final void setListHeight(int height) {
		ViewGroup.LayoutParams lp = lv.getLayoutParams();
		lp.height = height;
		lv.setLayoutParams(lp);
	}

	private void inflateLayout() {
		convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_plane, null);
		ViewHintBinder.applyTextResources(convertView, R.layout.list_item_plane);
	}

	/**
	 * Writes to the widgets found in initViews, so it must run on the UI thread after initViews.
	 */
	final void showResults() {
		fromAddressTV.setText(fromCity);
		toAddressTV.setText(toCity);
		fromAddressTV.setText(fromCity);
		query_date_tv.setText(HaloUtils.formatRelativeDate(date, "yyyy-MM-dd"));
		// A null result shows a count of 0, hides the bottom line and cancels through the item
		// listener.
		if (result == null) {
			train_data_size_tv.setText("0");
			bottom_line.setVisibility(View.GONE);
			callback.onCancel();
			return;
		}

		List<PlaneResultItem> items = result.getItems();

		PlaneResultAdapter adapter = new PlaneResultAdapter(activity, items, fromCity, toCity);
		lv.setAdapter(adapter);
		if (items != null) {
            // Each row counts as 90dp plus 1px, minus 1px overall. With 90dp at 270px, 3 rows give
            // 3 * 271 - 1 = 812px.
            setListHeight((items.size() * (HaloUtils.dpToPx(activity, 90)+1)-1));
            train_data_size_tv.setText(String.valueOf(items.size()));
            lv.setOnItemClickListener(new ResultItemClickListener(this));
        } else {
			train_data_size_tv.setText("0");
			bottom_line.setVisibility(View.GONE);
		}

		// Posted so the scroll to the top runs after the height change has been applied.
		handler.post(new ScrollToTopTask(this));
	}

	@Override
	public void initViews() {
		inflateLayout();

		lv = (ListView) convertView.findViewById(R.id.listView);
		fromAddressTV = (TextView) convertView.findViewById(R.id.setout_address);
		toAddressTV = (TextView) convertView.findViewById(R.id.dest_address);
		train_data_size_tv = (TextView) convertView.findViewById(R.id.train_data_size);
		query_date_tv = (TextView) convertView.findViewById(R.id.query_date);

		scHello = (ScrollView) convertView.findViewById(R.id.scrollView);

		bottom_line = convertView.findViewById(R.id.bottom_line);

		btnShare = convertView.findViewById(R.id.img_share);

	}

	@Override
	public void initData() {
		fromCity = params.getFromStation();
		// An empty or literal "null" origin falls back to the current city from AppState.
		if(StringUtils.isEmpty(fromCity)||"null".equals(fromCity)){
			fromCity = AppState.getCity();
		}
		toCity = params.getToStation();
		date = params.getDate();
	}

	@Override
	public void initListeners() {
		btnShare.setOnClickListener(new ShareClickListener(this));
	}

	@Override
	public void loadData() {
        // The station names go in as codes; PlaneListFetcher resolves them through PlaneCities.
        PlaneListFetcher planeListFetcher = new PlaneListFetcher(fromCity, toCity, date,new PlaneResultCallback(this));
		planeListFetcher.start();
	}

}
