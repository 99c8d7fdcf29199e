/*
 * Flight search card with editable airports. initData takes the cities, the date and the airport
 * codes from the params. loadData writes the header, then PlaneDataLoadTask looks up nearby
 * airport codes on a worker thread, fills in missing codes, calls loadFlights and queues
 * setupSpinners on the UI thread. loadFlights runs FlightQueryTask, which returns the list to
 * showResults through the activity's UI thread, and the search button reruns it with the spinner
 * choices. Codes, station arrays, spinners and views are shared directly with those helper tasks
 * across threads.
 */
package com.beltebex.halo.views.creates.impl.plane;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beltebex.halo.R;
import com.beltebex.halo.airport.FlightService;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.plane.en.EnPlaneSemanticParams;
import com.beltebex.halo.model.plane.en.HaloNewFlightEnVo;
import com.beltebex.halo.plane.adapter.FlightAdapter;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlaneSearchView extends BaseCreateView {
	String fromCity;
	String toCity;
	String date;
	/**
	 * Airport codes for the query; they start from the params and may be replaced by the first
	 * nearby code or by a spinner choice.
	 */
	String fromCode;
	String toCode;

	/**
	 * Nearby airport codes for each city, filled by PlaneDataLoadTask; used as spinner items and
	 * as fallback codes.
	 */
	String fromStationNames[];
	String toStationNames[];
	Spinner spFrom;
	Spinner spTo;

	View loadingView;
	ListView lv;
	private TextView data_tips_tv;
	private TextView train_data_size_tv;
	private TextView plane_tips_tv;
	private View bottom_line;
	private Button btnXia;
	private ScrollView plane_sv;

	/**
	 * Last spinner choices, read when the search button is pressed.
	 */
	String selected_from;
	String selected_to;

	private Handler handler = new Handler();

	View convertView;
	Activity activity;
	private EnPlaneSemanticParams params;
	ItemListener      resultCallback;

	public PlaneSearchView(Activity activity,EnPlaneSemanticParams params,ItemListener callback) {
		this.activity = activity;
		this.params = params;
		this.resultCallback =callback;
	}

	@SuppressLint("SimpleDateFormat")
	private String formatDate(String time) {
		    DateFormat yearFormat = new SimpleDateFormat("yyyy");
	        DateFormat format = new SimpleDateFormat("MM-dd");
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
	        try {
	            Date parse = format1.parse(time);
	            String yearStr = yearFormat.format(parse);
	            String currentYearStr = yearFormat.format(new Date());
	            if(yearStr.equals(currentYearStr)){
	            	time = format.format(parse);
	            }
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }

	        return time;
	}

	/**
	 * 设置listview的高度
	 * @param height
	 */
	private void setListHeight(int height) {
		// The height is in pixels and fixes the ListView so that the surrounding ScrollView
		// scrolls the whole list.
		ViewGroup.LayoutParams lp = lv.getLayoutParams();
		lp.height = height;
		lv.setLayoutParams(lp);
	}

	/**
	 * 显示搜索到的机票信息
	 * @param flights
	 */
    void showResults(List<HaloNewFlightEnVo> flights) {
		// The loading state is cleared first, so even a null list leaves the list view shown.
		loadingView.setVisibility(View.GONE);
		lv.setVisibility(View.VISIBLE);
		// A null list shows a count of 0, hides the bottom line and cancels through
		// resultCallback.
		if (flights == null) {
			train_data_size_tv.setText("0");
			bottom_line.setVisibility(View.GONE);
			resultCallback.onCancel();
			return;
		}

		// The adapter is built once and reused, so later searches from the button only swap its
		// data.
		if(null==adapter){
			adapter = new FlightAdapter(activity, flights,fromCity, toCity);
			lv.setAdapter(adapter);
		}else{
			adapter.setFlights(flights);
			adapter.notifyDataSetChanged();
		}
		
		// Same sizing rule as the result card: with 90dp at 270px, 2 flights give 2 * 271 - 1 =
		// 541px.
		setListHeight((flights.size() * (HaloUtils.dpToPx(activity, 90)+1)-1));
		train_data_size_tv.setText(String.valueOf(flights.size()));
	}

	/**
	 * 选择默认的值
	 * @param codes
	 * @param faa
	 */
	private void selectSpinnerItem(String[] codes, String faa,Spinner spinner) {
		// Any null argument makes this do nothing. If a code appears twice, the last match stays
		// selected, and with no match the spinner keeps its default.
		if (spinner != null && codes != null && faa != null) {
			int i = 0;
			for (String code : codes) {
				if (faa.equals(code)) {
                    spinner.setSelection(i, true);
                }
				i++;
			}
		}
	}

	FlightService planeService = new FlightService();
	Toast toast;
	// 显示一个Toast
	final void showToast(String text) {
        // Goes through runOnUiThread so worker threads can call it; it reuses the Toast made in
        // initData, so initData must have run first.
        activity.runOnUiThread(new ToastTask(this, text));
	}
	
	@SuppressLint("SimpleDateFormat")
	final String formatDate2(String plane_date) {
		String result = null;
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat f2 = new SimpleDateFormat("yyyy/MM/dd");
		try {
			result = f2.format(f.parse(plane_date));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * spinners && button 相关处理
	 */
	final void setupSpinners() {

		// 搜索 初始化显示
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.my_spinner, fromStationNames);
        // Runs on the UI thread through SpinnerSetupTask, after PlaneDataLoadTask has filled the
        // station arrays.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spFrom.setAdapter(adapter);
		// Preselects the current code so the spinner matches the query already running.
		selectSpinnerItem(fromStationNames, fromCode,spFrom);
		ArrayAdapter<String> adapterTo = new ArrayAdapter<String>(activity, R.layout.my_spinner, toStationNames);
        adapterTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spTo.setAdapter(adapterTo);
		selectSpinnerItem(toStationNames, toCode, spTo);

		// 搜索
		btnXia.setOnClickListener(new PlaneSearchClickListener(this));
	}

	/**
	 * 显示查询结果
	 */
    final void loadFlights() {
		// Both codes are needed to query; without them the loading view is hidden and the list is
		// shown as it is.
		if (!StringUtils.isEmpty(fromCode) && !StringUtils.isEmpty(toCode)) {
            // Each call starts a new thread for the query.
            new Thread(new FlightQueryTask(this)).start();
		} else {
			loadingView.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
		}
	}
    private void inflateResultView() {
        convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_en_plane, null);
        ViewHintBinder.applyTextResources(convertView, R.layout.list_item_plane);
    }

	@Override
	public void initViews() {
        inflateResultView();
		lv = (ListView) convertView.findViewById(R.id.listView);
		train_data_size_tv = (TextView) convertView.findViewById(R.id.train_data_size);
		plane_tips_tv = (TextView) convertView.findViewById(R.id.plane_tips);

		plane_sv = (ScrollView) convertView.findViewById(R.id.scrollView);

		data_tips_tv = (TextView) convertView.findViewById(R.id.data_come_from);

		data_tips_tv.setText("data from Internet");

		bottom_line = convertView.findViewById(R.id.bottom_line);

		spFrom = (Spinner) convertView.findViewById(R.id.spinner_from_station);
		spTo = (Spinner) convertView.findViewById(R.id.spinner_to_station);

		btnXia = (Button) convertView.findViewById(R.id.plane_search);
		loadingView = convertView.findViewById(R.id.lay_loading);

	}

	@Override
	public void initData() {
		fromCity =params.getFrom();
		if (StringUtils.isEmpty(fromCity)||"null".equals(fromCity)) {
            fromCity = AppState.getCity();
        }
		toCity = params.getTo();
		date = params.getDate();
		fromCode = params.getFrom_faa();
		toCode = params.getTo_faa();
		// The Toast is made once here; ToastTask later changes only its text.
		toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void loadData() {
		//  显示查询到的机票数据
        String tips = new StringBuilder(String.valueOf(HaloUtils.getStringResource(activity, R.string.txt_find_result_address_title))).append("<font color=\"#0000ff\">")
                .append(formatDate(date)).append("</font>").append(HaloUtils.getStringResource(activity, R.string.txt_from_title)).append(
                        "<font color=\"#0000ff\">")
                .append(fromCity).append("</font>").append(HaloUtils.getStringResource(activity, R.string.txt_to_title))
                .append("<font color=\"#0000ff\">").append(toCity).append("</font>").append("<font color=\"#0000ff\">").append(HaloUtils.getStringResource(activity, R.string.txt_def_travel_type)).append("</font>").toString();
		// The header is HTML with the date, origin, destination and travel type in blue;
		// formatDate drops the year for dates in the current year.
		plane_tips_tv.setText(Html.fromHtml(tips));
		// With no destination, the root view is reported to the listener at once, before any
		// lookup.
		if(StringUtils.isEmpty(toCity)){
            resultCallback.onItemClick(convertView,"",null);
        }
		// The airport lookup and the first flight query both run off the UI thread.
		new Thread(new PlaneDataLoadTask(this)).start();
	}

    /**
     * Created on the first non-null showResults and reused after that.
     */
    FlightAdapter adapter;
}
